/*
 * Maps each preferences snapshot to the show-ads flag, giving a Boolean Flow that reads true while
 * the key is unset.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageShowAdsFlow internal constructor(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends for as long as the upstream flow keeps emitting.
        flow.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.showAds] ?: true)
        }
    }
}
