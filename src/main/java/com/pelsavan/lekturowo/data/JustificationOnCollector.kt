/*
 * Forwards the justification flag from each preferences snapshot downstream, and treats a missing
 * key as true.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class JustificationOnCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.justificationOn] ?: true)
    }
}
