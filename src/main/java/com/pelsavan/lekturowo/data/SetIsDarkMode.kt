/*
 * Records the dark mode flag in editable preferences, overwriting the previous value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setIsDarkMode(isDarkMode: Boolean) {
    set(PreferenceKeys.isDarkMode, isDarkMode)
}
