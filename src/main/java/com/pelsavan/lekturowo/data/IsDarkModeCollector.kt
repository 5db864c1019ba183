/*
 * Forwards the dark mode flag from each preferences snapshot downstream, and treats a missing key
 * as false.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsDarkModeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.isDarkMode] ?: false)
    }
}
