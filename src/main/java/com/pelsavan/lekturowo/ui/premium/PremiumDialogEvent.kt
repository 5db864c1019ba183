/*
 * Sealed events for the premium dialog; the only one carries toast text.
 */
package com.pelsavan.lekturowo.ui.premium

sealed class PremiumDialogEvent {
    data class ShowToast(val message: String) : PremiumDialogEvent()
}
