/*
 * Backs the eras list. It exposes the dark-mode flag and the eras as observable state, loading the
 * eras once from the provider. It records an analytics event when the user touches an era.
 */
package com.pelsavan.lekturowo.ui.eras

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.LogEventManager
import com.pelsavan.lekturowo.helpers.LogEventParam
import com.pelsavan.lekturowo.helpers.LogEventType
import com.pelsavan.lekturowo.model.Era
import com.pelsavan.lekturowo.providers.resources.ErasProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ErasListViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val erasProvider: ErasProvider
) : ViewModel() {

    /**
     * Collected eagerly in viewModelScope, so the value is false until preference storage emits,
     * and it stays hot for the view model's lifetime.
     */
    val isDarkMode = preferenceStorage
        .isDarkMode
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    private val _eras = mutableStateOf(emptyList<Era>())
    val eras: State<List<Era>> = _eras

    init {
        // Filled once when the view model is created; the list is not reloaded afterwards.
        _eras.value = erasProvider.getEras()
    }

    /**
     * Only logs the chosen era's title under the era-chosen event; it changes no state here.
     */
    fun eraTouchIn(era: Era) {
        firebaseAnalytics.logEvent(
            LogEventType.EraChoosed.raw,
            LogEventManager.bundleFactory(LogEventParam.EraTitle, era.title)
        )
    }
}
