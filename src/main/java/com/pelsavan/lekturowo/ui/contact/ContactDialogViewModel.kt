/*
 * Keeps the draft contact message as Compose state and sends it to the Firebase Realtime Database.
 * The UI writes edits through updateContactMessage and reads contactMessage. sendContactMessage
 * reports an error for blank text. Otherwise it builds a Contact, pushes it, clears the draft and
 * emits success on contactDialogEvent.
 */
package com.pelsavan.lekturowo.ui.contact

import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsavan.lekturowo.QApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ContactDialogViewModel : ViewModel() {
    private val _contactMessage = mutableStateOf(TextFieldValue(""))
    val contactMessage: State<TextFieldValue> = _contactMessage

    /**
     * No replay is configured, so an event emitted while nothing collects it is lost.
     */
    private val _contactDialogEvent = MutableSharedFlow<ContactDialogEvent>()
    val contactDialogEvent: SharedFlow<ContactDialogEvent> = _contactDialogEvent

    fun updateContactMessage(textFieldValue: TextFieldValue) {
        // An edit that reaches 360 characters is ignored and the previous value stays, so 359
        // characters is the longest accepted text.
        if (textFieldValue.text.length < 360)
            _contactMessage.value = textFieldValue
    }

    fun sendContactMessage() {
        // Blank covers both empty and whitespace-only text, and nothing is written to the database
        // in that case.
        if (_contactMessage.value.text.isBlank())
            viewModelScope.launch { _contactDialogEvent.emit(ContactDialogEvent.MessageSendError) }
        else {
            val contact = Contact(
                message = _contactMessage.value.text,
                versionName = "4.29.0",
                date = now(),
                systemVersion = Build.VERSION.SDK_INT.toString(),
                device = "${Build.MODEL} ${Build.MANUFACTURER} ${Build.DEVICE}"
            )
            // push creates a child with a generated key, so each message is stored as a separate
            // entry under contact.
            QApp.fData.getReference("contact").push().setValue(contact)
            _contactMessage.value = TextFieldValue("")
            viewModelScope.launch { _contactDialogEvent.emit(ContactDialogEvent.MessageSendSuccess) }
        }
    }

    /**
     * Formats the time as day, month and year, then 24-hour time, using the default locale and
     * time zone.
     */
    private fun now(): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(Date())
}
