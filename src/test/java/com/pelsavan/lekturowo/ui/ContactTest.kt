/*
 * Drives the contact screen, reached from the menu of the first Icon button. A message is stored
 * as a new record, a blank one is refused and the field takes at most 359 characters. The mail and
 * Discord links open outside the app. Stored records are read from a JSON file in the app's files
 * directory, under its contact object.
 */
package com.pelsavan.lekturowo.ui

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonParser
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ContactTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so the field is looked up again on each use, including after the screen is
     * reopened.
     */
    private val message get() = rule.onNode(hasSetTextAction() and hasText("Twoja wiadomość"))

    private fun openContact() {
        rule.passSplash()
        rule.onAllNodesWithContentDescription("Icon")[0].performClick()
        rule.onNodeWithText("Kontakt").performClick()
    }

    /**
     * Returns null while the file does not exist. Otherwise it returns the contact object, whose
     * entries are the records under their keys.
     */
    private fun records() = File(rule.activity.filesDir, "firebase_database.json").takeIf { it.exists() }
        ?.let { JsonParser.parseString(it.readText()).asJsonObject.getAsJsonObject("contact") }

    @Test
    fun aMessageIsStoredAsANewContactRecord() {
        openContact()
        message.performTextReplacement("Brakuje streszczenia Chłopów.")
        rule.onNodeWithText("Wyślij").performClick()
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "Dziękujemy! Wiadomość została wysłana." }
        // The send button is gone, so the screen has closed after a successful send.
        rule.onNodeWithText("Wyślij").assertDoesNotExist()
        // single fails unless exactly one record was written.
        val record = records()!!.entrySet().single().value.asJsonObject
        assertEquals("Brakuje streszczenia Chłopów.", record["message"].asString)
        assertEquals("4.29.0", record["versionName"].asString)
        assertEquals("35", record["systemVersion"].asString)
        // The date must have the shape of two digits, a dot, two digits, a dot, four digits, then
        // three pairs of digits joined by colons.
        assertTrue(record["date"].asString.matches(Regex("\\d{2}\\.\\d{2}\\.\\d{4} \\d{2}:\\d{2}:\\d{2}")))
        assertTrue(record["device"].asString.isNotBlank())

        rule.onAllNodesWithContentDescription("Icon")[0].performClick()
        rule.onNodeWithText("Kontakt").performClick()
        message.performTextReplacement("Dziękuję!")
        rule.onNodeWithText("Wyślij").performClick()
        // A second send adds a record rather than replacing the first, so the count reaches 2.
        rule.waitFor { records()!!.size() == 2 }
    }

    @Test
    fun aBlankMessageIsRefusedAndTheTextStopsAt359Characters() {
        openContact()
        message.performTextReplacement("   ")
        rule.onNodeWithText("Wyślij").performClick()
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "Wiadomość nie może być pusta." }
        rule.onNodeWithText("Wyślij").assertExists()
        // A refused message writes nothing, so the file is still absent.
        assertEquals(null, records())

        message.performTextReplacement("a".repeat(359))
        rule.onNode(hasSetTextAction() and hasText("a".repeat(359))).assertExists()
        // 360 characters are refused as a whole: the field keeps the previous 359, not a shortened
        // copy of the new text.
        message.performTextReplacement("b".repeat(360))
        rule.onNode(hasSetTextAction() and hasText("a".repeat(359))).assertExists()
    }

    @Test
    fun theMailAndDiscordLinksOpen() {
        openContact()
        rule.onNodeWithText("contact@mail.example").performClick()
        // nextStartedActivity takes the intent that the click started.
        val mail = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The clickable Lekturowo text opens an https link to Discord.
        rule.onNode(hasText("Lekturowo") and hasClickAction()).performClick()
        val discord = shadowOf(rule.activity).nextStartedActivity
        assertEquals("https", discord.data!!.scheme)
        assertEquals("discord.gg", discord.data!!.host)
    }
}
