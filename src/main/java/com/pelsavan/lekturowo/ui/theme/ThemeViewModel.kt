/*
 * Saves the user's dark-mode choice to preference storage from a Hilt-injected view model.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsavan.lekturowo.data.PreferenceStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    fun updateIsDarkTheme(isDark: Boolean) {
        // The write runs in viewModelScope, so this method returns before storage is updated, and
        // the write is cancelled if the view model is cleared first.
        viewModelScope.launch {
            preferenceStorage.setIsDarkMode(isDark)
        }
    }
}
