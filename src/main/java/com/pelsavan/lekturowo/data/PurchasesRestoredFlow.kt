/*
 * Turns the preferences flow into a purchases-restored flag flow: each collect call starts a new
 * collection of the source.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchasesRestoredFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PurchasesRestoredCollector(collector))
    }
}
