/*
 * Exposes font sizes as a float flow by collecting the preferences flow through FontSizeCollector,
 * emitting one value per snapshot.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FontSizeFlow(private val upstream: Flow<Preferences>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(FontSizeCollector(collector))
    }
}
