/*
 * Shared steps for the Robolectric Compose tests. They get past the splash, search and open a
 * lecture, and wait while the player's threads and the main looper run. They also find bottom tabs
 * and the test start button, run the storage server with its endpoint setting, start LectorService
 * from the intent the app sent, press back and read logged analytics.
 */
package com.pelsavan.lekturowo

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.helpers.MaskHelper
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.helpers.StorageEndpoint
import com.pelsavan.lekturowo.lector.LectorService
import com.pelsavan.lekturowo.main.MainActivity
import org.junit.rules.TestRule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import storage.StorageServer
import java.io.File
import java.time.Duration

/**
 * Any Compose rule whose activity is MainActivity, so the helpers below can reach activity.
 */
typealias AppRule = AndroidComposeTestRule<out TestRule, MainActivity>

/**
 * Lets the 2.5 s splash pass, so the main screen shows. The app's process-wide dialog and mask
 * flags start closed, as in a new process.
 */
fun ComposeTestRule.passSplash() {
    PremiumDialogHelper.hideDialog()
    MaskHelper.hideMask()
    // 2600 ms is 100 ms past the splash, counted on the Compose test clock rather than in real
    // time.
    mainClock.advanceTimeBy(2600)
}

/** Types [query] into the search field of the list on screen. */
fun ComposeTestRule.search(query: String) {
    // onNode needs exactly one text field on screen. Replacing the text clears any earlier query.
    onNode(hasSetTextAction()).performTextReplacement(query)
    waitForIdle()
}

/** Opens the card titled [title] of the lecture list, finding it by search first. */
fun ComposeTestRule.openLecture(title: String) {
    search(title)
    // The search field now holds the title as well, so it is excluded. The card's text must equal
    // the title exactly and match only one node.
    onNode(hasText(title) and hasSetTextAction().not()).performClick()
    waitForIdle()
}

/**
 * Lets real and Robolectric time pass together (the player's threads run on the clock) until
 * [done] holds.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    // done is checked first, so a condition that already holds returns at once. Otherwise each
    // round sleeps 20 ms of real time, moves the main looper 20 ms and lets Compose settle. Once
    // timeoutMillis has passed, the next check fails with "timed out".
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        waitForIdle()
    }
}

/** The bottom bar tab labelled [label]. */
fun ComposeTestRule.tab(label: String) =
    onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

/** Presses the start button of a test tab: its page's one clickable without text or role. */
fun ComposeTestRule.pressTestStart() {
    val width = onAllNodes(isRoot()).fetchSemanticsNodes().first().size.width
    // single fails unless exactly one clickable has neither a role nor text, starts more than 100
    // px below the top and lies wholly within the screen's width. That node is then clicked
    // through its semantics id, since it has no text to match on.
    val start = onAllNodes(hasClickAction()).fetchSemanticsNodes().single {
        SemanticsProperties.Role !in it.config && SemanticsProperties.Text !in it.config &&
            it.boundsInRoot.top > 100 && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= width
    }
    onNode(SemanticsMatcher("the start button") { it.id == start.id }).performClick()
    waitForIdle()
}

/** Starts the storage stand-in on [objects] and points the app's storage endpoint setting at it. */
fun startStorage(objects: File = File(System.getProperty("lekturowo.storage.dir"))): StorageServer =
    StorageServer(objects).start().also { System.setProperty(StorageEndpoint.PROPERTY, it.endpointSetting()) }

/**
 * Clears the endpoint property together with stopping the server. System properties outlive the
 * test, so a later test in the same JVM would otherwise be pointed at a stopped server.
 */
fun StorageServer.stopServing() {
    stop()
    System.clearProperty(StorageEndpoint.PROPERTY)
}

/** Starts LectorService as the system does once the app has asked for it. */
fun startLectorService(app: Application): ServiceController<LectorService> {
    // Robolectric only records service starts. This takes the recorded intent, which must already
    // exist, and checks that it names LectorService. It then creates the service and delivers
    // onStartCommand with flags 0 and start id 1.
    val started = shadowOf(app).nextStartedService
    check(started.component!!.className == LectorService::class.java.name)
    return Robolectric.buildService(LectorService::class.java, started).create().startCommand(0, 1)
}

fun AppRule.pressBack() {
    // The back dispatcher is driven on the UI thread.
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

/**
 * The events recorded by the analytics instance, which the tests read as pairs of event name and
 * parameter Bundle.
 */
fun AppRule.loggedEvents() = FirebaseAnalytics.getInstance(activity).loggedEvents
