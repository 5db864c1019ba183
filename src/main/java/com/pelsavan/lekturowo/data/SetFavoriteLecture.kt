/*
 * Stores one lecture ID under the favorites key, replacing whatever value the key held.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFavoriteLecture(favoriteLectureID: String) {
    set(PreferenceKeys.favoritesLecturesIDList, favoriteLectureID)
}
