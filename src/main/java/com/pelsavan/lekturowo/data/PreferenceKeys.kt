/*
 * Declares the typed DataStore preference keys under which reader settings, favorites, ad state
 * and purchase flags are saved. It also adds a String helper that tests whether one lecture ID
 * appears in the stored favorites string.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
    val fontSize = floatPreferencesKey("font_size")
    val justificationOn = booleanPreferencesKey("justification_on")
    val selectedTheme = stringPreferencesKey("selected_theme")
    val sortByFavorites = booleanPreferencesKey("sort_by_favorites")
    /**
     * containLectureID matches whole split elements, so "3-12" contains "12" but not "1" or "2".
     */
    val favoritesLecturesIDList = stringPreferencesKey("favorites_lectures_id_list")
    val isDarkMode = booleanPreferencesKey("is_dark_mode")
    val showAds = booleanPreferencesKey("show_ads")
    val adsCounter = intPreferencesKey("ads_counter")
    val isPremiumUser = booleanPreferencesKey("is_premium_user")
    val purchasesRestored = booleanPreferencesKey("purchases_restored")
}

// The favorites list is stored as lecture IDs joined with "-".
fun String.containLectureID(lectureID: String): Boolean = this.split("-").contains(lectureID)
