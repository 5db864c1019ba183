/*
 * Stores the justification flag in editable preferences, replacing any earlier value.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setJustificationOn(isOn: Boolean) {
    set(PreferenceKeys.justificationOn, isOn)
}
