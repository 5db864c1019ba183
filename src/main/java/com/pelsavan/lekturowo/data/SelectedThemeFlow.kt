/*
 * Turns the preferences flow into a flow of themes: each collect call collects the source again
 * and decodes every snapshot through the theme collector.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import com.pelsavan.lekturowo.ui.theme.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedThemeFlow(private val source: Flow<Preferences>) : Flow<Theme> {
    override suspend fun collect(collector: FlowCollector<Theme>) {
        source.collect(SelectedThemeCollector(collector))
    }
}
