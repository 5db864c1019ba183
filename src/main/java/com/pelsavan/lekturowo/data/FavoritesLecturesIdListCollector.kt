/*
 * Maps each preferences snapshot to the stored favorites lecture ID list string, and emits an
 * empty string when the key is absent.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FavoritesLecturesIdListCollector(private val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.favoritesLecturesIDList] ?: "")
    }
}
