package com.pelsavan.lekturowo

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.helpers.MaskHelper
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.main.MainActivity
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

typealias AppRule = AndroidComposeTestRule<out TestRule, MainActivity>

/**
 * Lets the 2.5 s splash pass, so the main screen shows. The app's process-wide dialog and mask
 * flags start closed, as in a new process.
 */
fun ComposeTestRule.passSplash() {
    PremiumDialogHelper.hideDialog()
    MaskHelper.hideMask()
    mainClock.advanceTimeBy(2600)
}

/** Types [query] into the search field of the list on screen. */
fun ComposeTestRule.search(query: String) {
    onNode(hasSetTextAction()).performTextReplacement(query)
    waitForIdle()
}

/** Opens the card titled [title] of the lecture list, finding it by search first. */
fun ComposeTestRule.openLecture(title: String) {
    search(title)
    onNode(hasText(title) and hasSetTextAction().not()).performClick()
    waitForIdle()
}

/**
 * Lets real and Robolectric time pass together (the player's threads run on the clock) until
 * [done] holds.
 */
fun ComposeTestRule.waitFor(timeoutMillis: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        waitForIdle()
    }
}

fun AppRule.pressBack() {
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

/** A view model of the activity's scope, as the top bar's dialogs get theirs. */
inline fun <reified T : ViewModel> AppRule.activityViewModel(): T =
    ViewModelProvider(activity as ComponentActivity)[T::class.java]

fun AppRule.loggedEvents() = FirebaseAnalytics.getInstance(activity).loggedEvents
