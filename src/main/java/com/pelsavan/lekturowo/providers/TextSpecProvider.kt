/*
 * Holds app-wide text settings as Compose state. Each value sits in a private MutableState and is
 * exposed read-only, so only the update functions change it, and composables that read it
 * recompose when it changes.
 */
package com.pelsavan.lekturowo.providers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object TextSpecProvider {
    private val _fontSize = mutableStateOf(12f)
    val fontSize: State<Float> get() = _fontSize

    private val _justificationOn = mutableStateOf(true)
    val justificationOn: State<Boolean> get() = _justificationOn

    private var _isPremiumUser: MutableState<Boolean> = mutableStateOf(false)
    val isPremiumUser: State<Boolean> get() = _isPremiumUser

    fun updateFontSize(newFontSize: Float) {
        // Caps the size at 19: 22f is stored as 19f, while 19f or less, including zero or negative
        // values, is stored unchanged.
        if (newFontSize > 19f) {
            _fontSize.value = 19f
        } else {
            _fontSize.value = newFontSize
        }
    }

    fun updateJustificationOn(newJustificationOn: Boolean) {
        _justificationOn.value = newJustificationOn
    }

    fun updateIsPremiumUser(newIsPremiumUser: Boolean) {
        _isPremiumUser.value = newIsPremiumUser
    }
}
