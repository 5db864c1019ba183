/*
 * Stores the sort by favorites flag in editable preferences, replacing any earlier value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setSortByFavorites(sortByFavorites: Boolean) {
    set(PreferenceKeys.sortByFavorites, sortByFavorites)
}
