/*
 * Records in editable preferences whether purchases were restored, replacing any earlier value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setPurchasesRestored(purchasesRestored: Boolean) {
    set(PreferenceKeys.purchasesRestored, purchasesRestored)
}
