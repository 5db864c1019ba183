/*
 * Records the premium user flag in editable preferences, overwriting any earlier value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIsPremiumUser(isPremium: Boolean) {
    set(PreferenceKeys.isPremiumUser, isPremium)
}
