/*
 * Plays the demo recording of Lalka through LectorService against the storage server. It covers
 * loading, the media notification, seeking, the speed choice, play and pause, and the end that
 * opens the premium dialog. A second test serves an empty folder so loading fails, then adds the
 * files and retries. A third checks the minutes-and-seconds format, and stop tears down whatever
 * the server or service tests started.
 */
package com.pelsavan.lekturowo.ui

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.media3.common.Player
import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.lector.LectorService
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.openLecture
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.startLectorService
import com.pelsavan.lekturowo.startStorage
import com.pelsavan.lekturowo.stopServing
import com.pelsavan.lekturowo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import storage.StorageServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LectorTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val folder = TemporaryFolder()

    private var storage: StorageServer? = null
    private var service: ServiceController<LectorService>? = null

    @After
    fun stop() {
        service?.destroy()
        storage?.stopServing()
    }

    /**
     * Collects the texts of every node whose text contains a colon, in tree order. The member
     * hasText below is the one called here, so matching is by substring.
     */
    private fun times() = rule.onAllNodes(hasText(":")).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].first().text }
    private fun hasText(part: String) = hasText(part, substring = true)
    private fun position() = times().first()
    /**
     * The three clickable Lecture image nodes are, in order, backward, play/pause and forward.
     */
    private fun button(index: Int) = rule.onAllNodes(hasContentDescription("Lecture image") and hasClickAction())[index]
    private val backward get() = button(0)
    private val playPause get() = button(1)
    private val forward get() = button(2)

    @Test
    fun theDemoPlaysSeeksChangesSpeedAndEndsInThePremiumDialog() {
        storage = startStorage()
        rule.passSplash()
        rule.openLecture("Lalka")
        service = startLectorService(rule.activity.application)
        val player = service!!.get().lectorManager.exoPlayer!!
        // buffering, then ready with the demo's length
        rule.waitFor { times() == listOf("00:00", "00:20") }
        rule.onNodeWithText("Korzystasz z wersji demonstracyjnej", substring = true).assertExists()
        // LectorService posts the media notification of the lecture
        rule.waitFor {
            rule.activity.getSystemService(NotificationManager::class.java)!!.activeNotifications
                .any { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Lalka" }
        }

        forward.performClick()
        // Forward moves 15 s, from 0 to 15 000 ms, and backward takes the position back to 0.
        assertEquals(15_000, player.currentPosition)
        backward.performClick()
        assertEquals(0, player.currentPosition)
        // Setting the slider to 0.5 of the 20 s demo seeks to 10 000 ms.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        assertEquals(10_000, player.currentPosition)
        // x1 opens the speed choices. Picking 1.5 relabels the button and sets the player's speed.
        rule.onNodeWithText("x1").performClick()
        rule.onNodeWithText("1.5").performClick()
        rule.onNodeWithText("x1.5").assertExists()
        assertEquals(1.5f, player.playbackParameters.speed)
        playPause.performClick()
        assertTrue(player.isPlaying)
        playPause.performClick()
        assertFalse(player.isPlaying)

        // played on, the demo's time runs to its end, which opens the premium dialog
        playPause.performClick()
        rule.waitFor { rule.onAllNodes(hasText("Co zyskujesz w wersji Premium")).fetchSemanticsNodes().isNotEmpty() }
        // STATE_ENDED shows that the dialog came from the recording reaching its end.
        assertEquals(Player.STATE_ENDED, player.playbackState)
    }

    @Test
    fun aRecordingThatFailsShowsTheErrorAndRetryLoadsItAgain() {
        // The served folder starts empty, so the recording cannot load and the error shows.
        val objects = folder.newFolder("objects")
        storage = startStorage(objects)
        rule.passSplash()
        rule.openLecture("Lalka")
        service = startLectorService(rule.activity.application)
        rule.waitFor { rule.onAllNodes(hasText("Błąd:")).fetchSemanticsNodes().isNotEmpty() }
        // Copying the lalka files from the shipped storage directory into the served folder lets
        // the retry find them.
        File(System.getProperty("lekturowo.storage.dir"), "lalka").copyRecursively(File(objects, "lalka"))
        rule.onNodeWithText("Spróbuj ponownie").performClick()
        rule.waitFor { times() == listOf("00:00", "00:20") }
    }

    @Test
    fun timesShowAsMinutesAndSeconds() {
        assertEquals("00:00", 0L.formatToMinutesAndSeconds())
        // 125 000 ms is 2 min 5 s. 59 999 ms shows 00:59, so seconds are cut, not rounded. 7 200
        // 000 ms shows 120:00, so minutes do not roll into hours.
        assertEquals("02:05", 125_000L.formatToMinutesAndSeconds())
        assertEquals("00:59", 59_999L.formatToMinutesAndSeconds())
        assertEquals("120:00", 7_200_000L.formatToMinutesAndSeconds())
    }
}
