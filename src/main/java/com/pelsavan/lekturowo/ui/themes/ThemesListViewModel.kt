/*
 * Keeps the theme list screen's state in Compose State values and filters the visible themes by a
 * search query. The unfiltered themes are read from ThemesProvider at construction. Each query
 * update replaces the visible list with either a filtered list of those themes or the whole list.
 */
package com.pelsavan.lekturowo.ui.themes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.helpers.LogEventManager
import com.pelsavan.lekturowo.helpers.LogEventParam
import com.pelsavan.lekturowo.helpers.LogEventType
import com.pelsavan.lekturowo.helpers.extensions.containsLowercase
import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.providers.resources.ThemesProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ThemesListViewModel @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val themesProvider: ThemesProvider,
) : ViewModel() {
    private val _themes: MutableState<List<Theme>> = mutableStateOf(themesProvider.getThemes())
    val themes: State<List<Theme>> get() = _themes

    /** Filter properties */
    private val _searchTextFieldValueQuery: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val searchTextFieldValueQuery: State<TextFieldValue> get() = _searchTextFieldValueQuery

    private val _searchTextFieldValueFocused: MutableState<Boolean> = mutableStateOf(false)
    val searchTextFieldValueFocused: State<Boolean> get() = _searchTextFieldValueFocused

    private val _searchTextFieldValueSearching: MutableState<Boolean> = mutableStateOf(false)
    val searchTextFieldValueSearching: State<Boolean> get() = _searchTextFieldValueSearching

    /**
     * Never changes after construction, so every filter starts from all themes rather than
     * narrowing the previous result.
     */
    private val fullThemesList: List<Theme> = themesProvider.getThemes()

    /**
     * Only reports the tapped theme's title to Firebase Analytics; no state changes.
     */
    fun themeTouchIn(theme: Theme) {
        firebaseAnalytics.logEvent(
            LogEventType.ThemeChoosed.raw,
            LogEventManager.bundleFactory(LogEventParam.ThemeTitle, theme.title)
        )
    }

    /**
     * Stored before filtering so the field keeps its cursor and selection even when the list is
     * reset.
     */
    fun updateTextFieldQuery(textFieldValue: TextFieldValue) {
        _searchTextFieldValueQuery.value = textFieldValue

        // A query of only spaces, e.g. "  ", counts as blank and restores the full list instead of
        // matching titles.
        if (textFieldValue.text.isNotBlank())
            _themes.value = fullThemesList.filter {
                it.title.containsLowercase(textFieldValue.text)
            } else
            _themes.value = fullThemesList
    }

    fun updateTextFieldFocused(isFocused: Boolean) {
        _searchTextFieldValueFocused.value = isFocused
    }
}
