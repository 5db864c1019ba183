/*
 * Maps each preferences snapshot to the stored ads counter, giving an Int Flow that reads 1 while
 * the key is unset.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageAdsCounterFlow internal constructor(
    private val flow: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Equal values are emitted again on each snapshot.
        flow.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.adsCounter] ?: 1)
        }
    }
}
