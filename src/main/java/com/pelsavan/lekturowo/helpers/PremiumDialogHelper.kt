/*
 * Keeps one app-wide Compose flag for the premium dialog; only showDialog and hideDialog change
 * it, and readers of showDialog recompose.
 */
package com.pelsavan.lekturowo.helpers

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object PremiumDialogHelper {
    private val _showDialog = mutableStateOf(false)

    val showDialog: State<Boolean> = _showDialog

    fun showDialog() {
        _showDialog.value = true
    }

    fun hideDialog() {
        _showDialog.value = false
    }
}
