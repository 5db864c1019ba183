/*
 * Checks the premium flow end to end. For an unpaid user it covers the offer and the failed
 * purchase and restore; for an entitled user it covers selectable summaries, the era mind map
 * shared as a PDF, and the full recording with chapter seeking. The empty compose rule plus a
 * manually launched ActivityScenario lets a test start the storage server and grant the
 * entitlement before MainActivity exists, and relaunch the activity within one test. Whatever a
 * test starts is kept in a nullable field, so close releases only that. Native graphics mode gives
 * real text layout, which the tap on the restore link relies on.
 */
package com.pelsavan.lekturowo.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.helpers.extensions.amountPerDay
import com.pelsavan.lekturowo.helpers.extensions.localizedName
import com.pelsavan.lekturowo.lector.LectorService
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.openLecture
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.startLectorService
import com.pelsavan.lekturowo.startStorage
import com.pelsavan.lekturowo.stopServing
import com.pelsavan.lekturowo.tab
import com.pelsavan.lekturowo.waitFor
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.qonversion.android.sdk.dto.products.QTrialDuration
import com.qonversion.android.sdk.dto.products.SkuDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import storage.StorageServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var app: ActivityScenario<MainActivity>? = null
    private var storage: StorageServer? = null
    private var service: ServiceController<LectorService>? = null

    /**
     * Launches a fresh activity and gets past its splash. It overwrites app, so a test that
     * relaunches must close the previous scenario first.
     */
    private fun launch() {
        app = ActivityScenario.launch(MainActivity::class.java)
        rule.passSplash()
    }

    /**
     * Closes the activity, destroys the service and stops the storage server, skipping any of
     * these the test never started.
     */
    @After
    fun close() {
        app?.close()
        service?.destroy()
        storage?.stopServing()
    }

    /**
     * onActivity runs its block on the main thread before returning, so the lateinit is set by the
     * time it is read.
     */
    private fun activity(): MainActivity {
        lateinit var activity: MainActivity
        app!!.onActivity { activity = it }
        return activity
    }

    /** Whether the text sits in a selection container (which is focusable), so it can be selected. */
    private fun isSelectable(text: String): Boolean {
        // The unmerged tree keeps the text node apart from its ancestors, and the loop climbs from
        // its parent up to the root. fetchSemanticsNode fails if the text matches no node or
        // several nodes.
        var node = rule.onNodeWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNode().parent
        while (node != null) {
            if (SemanticsProperties.Focused in node.config) return true
            node = node.parent
        }
        return false
    }

    /**
     * This is null until some toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Taps the link at the end of the restore text ("Sprawdź uprawnienia"). */
    private fun tapRestoreLink() {
        val node = rule.onNodeWithText("Sprawdź uprawnienia", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // The action appends the current layout to the list, so index 0 holds the only result.
        node.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // Takes the box of the second-to-last character and taps its centre. This lands on the
        // link only while the link ends the text.
        val link = layouts[0].getBoundingBox(layouts[0].layoutInput.text.length - 2)
        node.performTouchInput { click(link.center) }
    }

    @Test
    fun anUnpaidUserSeesTheOfferButBuyingAndRestoringFindNoSubscription() {
        launch()
        rule.openLecture("Zemsta")
        // Without premium, the summary text is not selectable.
        assertFalse(isSelectable("Cześnik Raptusiewicz i Rejent Milczek"))
        rule.onNodeWithContentDescription("Premium Icon").performClick()
        // The offer loads asynchronously, and the month name and its price form one text split by
        // a newline. 19,99 zł over 30 days is 0.666, shown as ~0.67.
        rule.waitFor { rule.onAllNodes(hasText("Miesiąc\n19,99 zł")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("~0.67/dzień").assertExists()
        rule.onNodeWithText("Tydzień próbny").assertExists()
        // the monthly product is preselected
        rule.onNodeWithText("automatycznie odnawiana co miesiąc.", substring = true).assertExists()

        // Buying fails here, and the toast starts with BillingUnavailable. The full toast text is
        // the assertion message.
        rule.onNodeWithText("Kup subskrypcję").performClick()
        rule.waitFor { toast() != null }
        assertTrue(toast(), toast().startsWith("BillingUnavailable: "))

        tapRestoreLink()
        rule.waitFor { toast() == "Niestety nie posiadasz wykupionej subskrypcji." }
    }

    @Test
    fun aPremiumEntitlementFoundAtStartUnlocksTheMindMap() {
        storage = startStorage()
        // The entitlement is granted before launch, so the check made at start already finds it.
        Qonversion.sharedInstance.grantEntitlement("premium")
        launch()
        rule.onNodeWithContentDescription("Premium Icon").performClick()
        rule.waitFor { rule.onAllNodes(hasText("Jesteś użytkownikiem Premium!")).fetchSemanticsNodes().isNotEmpty() }
        PremiumDialogHelper.hideDialog()
        rule.openLecture("Zemsta")
        assertTrue(isSelectable("Cześnik Raptusiewicz i Rejent Milczek"))
        // Goes back through the activity's own dispatcher, returning to the main tabs.
        app!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        rule.tab("Epoki").performClick()
        rule.onNodeWithText("Renesans").performClick()
        rule.onNodeWithText("POKAŻ").performClick()
        rule.waitForIdle()
        // Showing the mind map requests landscape orientation, and waitForIdle lets that request
        // land before it is read.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity().requestedOrientation)
        rule.waitFor { rule.onAllNodes(hasContentDescription("Share image")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Strona 1 z 1").assertExists()
        // the downloaded PDF is shared through the app's FileProvider
        rule.onNodeWithContentDescription("Share image").performClick()
        // The share button starts a chooser. The shared intent sits inside it as EXTRA_INTENT and
        // carries the PDF as a content URI under the cache path.
        val chooser = shadowOf(activity()).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", shared.type)
        assertEquals("content://com.pelsavan.lekturowo.fileprovider/cache/renesans.pdf", shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun premiumUsersHearTheFullRecordingAndSeekByItsSchedule() {
        storage = startStorage()
        Qonversion.sharedInstance.grantEntitlement("premium")
        launch()
        rule.openLecture("Lalka")
        // The service is started only after the lecture is open. Its player is read directly to
        // check seeking.
        service = startLectorService(activity().application)
        val player = service!!.get().lectorManager.exoPlayer!!
        rule.waitFor { rule.onAllNodes(hasText("00:45")).fetchSemanticsNodes().isNotEmpty() }
        // Once 00:45 appears, the demo notice must be absent for a premium user.
        rule.onNodeWithText("Korzystasz z wersji demonstracyjnej", substring = true).assertDoesNotExist()
        // Clicking a chapter seeks to its scheduled start, 24 000 ms here, and starts playback.
        rule.onNodeWithText("Wyjazd do Paryża").performClick()
        assertEquals(24_000, player.currentPosition)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aLaterStartChecksTheEntitlementsAgain() {
        launch()
        rule.onNodeWithContentDescription("Premium Icon").performClick()
        rule.waitFor { rule.onAllNodes(hasText("Kup subskrypcję")).fetchSemanticsNodes().isNotEmpty() }
        PremiumDialogHelper.hideDialog()
        // The first scenario is closed and the entitlement granted before the second launch. The
        // premium state then shows that entitlements are fetched again at start, not kept from the
        // first check.
        app!!.close()
        Qonversion.sharedInstance.grantEntitlement("premium")
        launch()
        rule.onNodeWithContentDescription("Premium Icon").performClick()
        rule.waitFor { rule.onAllNodes(hasText("Jesteś użytkownikiem Premium!")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun productsShowTheirDurationAndPricePerDay() {
        // The SKU amount is in millionths, so 149 990 000 is 149.99. Over 365 days that is 0.4109,
        // shown as ~0.41. 29.99 over 30 days is 0.9997, which rounds to 1.0.
        val annual = QProduct(QProductDuration.Annual, QTrialDuration.NotAvailable, "149,99 zł", SkuDetails(149_990_000))
        assertEquals("Rok", annual.duration!!.localizedName())
        assertEquals("~0.41/dzień", annual.amountPerDay())
        assertEquals("~1.0/dzień", QProduct(QProductDuration.Monthly, QTrialDuration.Week, "", SkuDetails(29_990_000)).amountPerDay())
        // A product without a duration, or without SKU details, has no per-day price.
        assertEquals(null, QProduct(null, QTrialDuration.Unknown, "", SkuDetails(1)).amountPerDay())
        assertEquals(null, QProduct(QProductDuration.Weekly, QTrialDuration.Unknown, "", null).amountPerDay())
    }
}
