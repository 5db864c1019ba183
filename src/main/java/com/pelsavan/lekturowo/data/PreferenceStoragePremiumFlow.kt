/*
 * Maps each preferences snapshot to the premium flag, giving a Boolean Flow that reads false while
 * the key is unset.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStoragePremiumFlow internal constructor(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Equal values are emitted again on each snapshot.
        flow.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.isPremiumUser] ?: false)
        }
    }
}
