/*
 * Writes the font size into editable preferences, replacing any earlier value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setFontSize(fontSize: Float) {
    set(PreferenceKeys.fontSize, fontSize)
}
