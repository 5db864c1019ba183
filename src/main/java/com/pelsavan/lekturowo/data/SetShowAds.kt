/*
 * Stores the show ads flag in editable preferences, replacing any earlier value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setShowAds(showAds: Boolean) {
    set(PreferenceKeys.showAds, showAds)
}
