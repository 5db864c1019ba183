/*
 * Handles contact dialog events when a screen collects the event flow with it. Each event shows a
 * toast, and success may also close the dialog.
 */
package com.pelsavan.lekturowo.ui.contact

import android.content.Context
import android.widget.Toast
import com.pelsavan.lekturowo.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tells the user how a send went. A sent message also closes the dialog; after an empty one it
 * stays open.
 */
class ContactDialogCollector(
    private val context: Context,
    private val dialogStateChange: ((Boolean) -> Unit)?
) : FlowCollector<ContactDialogEvent> {
    override suspend fun emit(value: ContactDialogEvent) {
        when (value) {
            ContactDialogEvent.MessageSendSuccess -> {
                Toast.makeText(context, R.string.contact_message_success, Toast.LENGTH_SHORT).show()
                // With a null dialogStateChange, the toast still shows but nothing is closed.
                dialogStateChange?.invoke(false)
            }
            ContactDialogEvent.MessageSendError ->
                Toast.makeText(context, R.string.contact_message_empty, Toast.LENGTH_SHORT).show()
        }
    }
}
