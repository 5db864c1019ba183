package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import com.pelsavan.lekturowo.ui.theme.Theme
import kotlinx.coroutines.flow.FlowCollector

/**
 * The theme is stored as a string and parsed again on every preferences snapshot.
 */
class SelectedThemeCollector(private val collector: FlowCollector<Theme>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val string = value[PreferenceKeys.selectedTheme]
        // Missing or unknown stored values fall back to the system theme
        collector.emit(string?.let { Theme.fromString(it) } ?: Theme.SYSTEM)
    }
}
