/*
 * Checks when interstitial ads show: on every third navigation from the lecture list, never with
 * the no_ads or premium entitlement, and with the lector paused while an ad shows during a test.
 * MainActivity is launched through ActivityScenario under an empty Compose rule, so a test can
 * grant an entitlement before the activity starts. close then tears down whichever of the
 * activity, the service and the storage server the test created.
 */
package com.pelsavan.lekturowo.ui

import android.app.Dialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.pelsavan.lekturowo.lector.LectorService
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.main.MainViewModel
import com.pelsavan.lekturowo.openLecture
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.pressTestStart
import com.pelsavan.lekturowo.startLectorService
import com.pelsavan.lekturowo.startStorage
import com.pelsavan.lekturowo.stopServing
import com.pelsavan.lekturowo.tab
import storage.StorageServer
import com.pelsavan.lekturowo.waitFor
import com.qonversion.android.sdk.Qonversion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AdsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var app: ActivityScenario<MainActivity>? = null
    private var storage: StorageServer? = null
    private var service: ServiceController<LectorService>? = null

    @After
    fun close() {
        app?.close()
        service?.destroy()
        storage?.stopServing()
    }

    private fun launch() {
        app = ActivityScenario.launch(MainActivity::class.java)
        rule.passSplash()
    }

    /** Interstitials shown so far: the ads stand-in shows each as a plain Dialog. */
    private fun adsShown() = ShadowDialog.getShownDialogs().count { it.javaClass == Dialog::class.java }

    private fun back() {
        app!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /**
     * Opens three lectures from the list, one after another, and tells after which an ad showed.
     * Where ads are on, each navigation raises the stored counter first.
     */
    private fun navigateThrice(counting: Boolean): List<Int> {
        lateinit var main: MainViewModel
        // ViewModelProvider on the activity returns the MainViewModel instance the activity
        // already uses, so its counter can be watched from here.
        app!!.onActivity { main = ViewModelProvider(it)[MainViewModel::class.java] }
        return listOf("Zemsta", "Katarynka", "Dżuma").mapIndexed { index, title ->
            val before = adsShown()
            rule.openLecture(title)
            // The counter starts at 1, so after each navigation it should read 2, then 3, then 4.
            // Waiting for that value lets the stored count settle before going back. Without ads
            // the counter does not rise, so no wait is made.
            if (counting) rule.waitFor { main.adsCounter.value == index + 2 }
            back()
            adsShown() - before
        }
    }

    @Test
    fun everyThirdNavigationFromTheListShowsAnInterstitial() {
        launch()
        // The result 0, 0, 1 means only the third navigation raised a dialog.
        assertEquals(listOf(0, 0, 1), navigateThrice(counting = true))
    }

    @Test
    fun noAdsEntitlementTurnsThemOff() {
        // The entitlement is granted before launch, so it is already in place when the app starts.
        Qonversion.sharedInstance.grantEntitlement("no_ads")
        launch()
        assertEquals(listOf(0, 0, 0), navigateThrice(counting = false))
    }

    @Test
    fun premiumUsersSeeNoAds() {
        Qonversion.sharedInstance.grantEntitlement("premium")
        launch()
        assertEquals(listOf(0, 0, 0), navigateThrice(counting = false))
    }

    @Test
    fun theLectorPausesForTheAdInsideATest() {
        storage = startStorage()
        launch()
        rule.openLecture("Lalka")
        app!!.onActivity { service = startLectorService(it.application) }
        val player = service!!.get().lectorManager.exoPlayer!!
        // Waits until the demo length 00:20 shows, which means the recording has loaded. Index 1
        // of the image buttons is play/pause.
        rule.waitFor { rule.onAllNodes(hasText("00:20")).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasContentDescription("Lecture image") and hasClickAction())[1].performClick()
        assertTrue(player.playWhenReady)

        rule.tab("Test").performClick()
        rule.waitForIdle()
        rule.pressTestStart()
        rule.onNodeWithText("Zatwierdź").performClick()
        val before = adsShown()
        // Answers questions 1 to 5, each after its counter shows. hasText with an empty substring
        // matches any node that has text, so the first clickable with text is taken as the answer.
        for (number in 1..5) {
            rule.waitFor { rule.onAllNodes(hasText("$number/10")).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasClickAction() and hasText("", substring = true))[0].performClick()
        }
        rule.waitFor { rule.onAllNodes(hasText("6/10")).fetchSemanticsNodes().isNotEmpty() }
        // After the fifth answer the counter reaches 6/10, one interstitial appears and the player
        // no longer requests playback.
        rule.waitFor { adsShown() == before + 1 }
        assertFalse(player.playWhenReady)
    }
}
