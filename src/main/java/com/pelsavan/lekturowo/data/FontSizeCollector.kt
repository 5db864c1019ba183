/*
 * Turns each preferences snapshot into a font size float and passes it on to the wrapped
 * collector.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class FontSizeCollector(private val collector: FlowCollector<Float>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, 12.0f is emitted.
        val fontSize = value[PreferenceKeys.fontSize] ?: 12.0f
        collector.emit(fontSize)
    }
}
