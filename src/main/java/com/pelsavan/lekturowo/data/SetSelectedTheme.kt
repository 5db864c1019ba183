/*
 * Saves the chosen theme as its value property, since preferences keys hold simple types rather
 * than Theme objects.
 */
package com.pelsavan.lekturowo.data

import androidx.datastore.preferences.core.MutablePreferences

import com.pelsavan.lekturowo.ui.theme.Theme

fun MutablePreferences.setSelectedTheme(theme: Theme) {
    set(PreferenceKeys.selectedTheme, theme.value)
}
