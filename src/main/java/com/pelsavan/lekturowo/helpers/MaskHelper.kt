/*
 * Keeps one app-wide Compose flag for a mask; only showMask and hideMask change it, and
 * composables reading showMask recompose on change.
 */
package com.pelsavan.lekturowo.helpers

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object MaskHelper {
    private val _showMask = mutableStateOf(false)

    val showMask: State<Boolean> = _showMask

    fun showMask() {
        _showMask.value = true
    }

    fun hideMask() {
        _showMask.value = false
    }
}
