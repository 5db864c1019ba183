/*
 * Outcomes of sending a contact message, collected once by the dialog.
 */
package com.pelsavan.lekturowo.ui.contact

sealed class ContactDialogEvent {
    object MessageSendSuccess : ContactDialogEvent()
    object MessageSendError : ContactDialogEvent()
}
