/*
 * Checks that settings change the running app. The theme switch recolours the top bar, and the
 * font size slider and justification toggle reach both the settings preview and a lecture's
 * summary. Native graphics mode lets the decor view be drawn into a bitmap with real colours and
 * lets text be measured for real. Controls are found by their order among toggleable or slider
 * nodes, so reordering them on the settings screen changes what these tests press.
 */
package com.pelsavan.lekturowo.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.openLecture
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.pressBack
import com.pelsavan.lekturowo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSettings() {
        rule.onAllNodesWithContentDescription("Icon")[0].performClick()
        rule.onNodeWithText("Ustawienia").performClick()
    }

    /**
     * Returns this node's one text layout. single fails if the node reports none or several.
     */
    private fun SemanticsNodeInteraction.layout(): TextLayoutResult {
        val layouts = mutableListOf<TextLayoutResult>()
        performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        return layouts.single()
    }

    /** The colour of the top bar, at the screen's top left corner. */
    private fun barColour(): Int {
        // Draws the whole decor view into a fresh ARGB bitmap the size of the window, then reads
        // the pixel at (2, 2).
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        return bitmap.getPixel(2, 2)
    }

    @Test
    fun theThemeSwitchRecoloursTheApp() {
        rule.passSplash()
        // The bar starts opaque white. The first toggle switches it to the dark colour, which
        // appears after recomposition.
        assertEquals(0xFFFFFFFF.toInt(), barColour())
        openSettings()
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitFor { barColour() == 0xFF040A22.toInt() }
    }

    @Test
    fun fontSizeAndJustificationReachThePreviewAndTheSummaries() {
        rule.passSplash()
        openSettings()
        val preview = rule.onNodeWithText("Wokulski", substring = true)
        // The preview starts at 12 sp and justified.
        assertEquals(12.sp, preview.layout().layoutInput.style.fontSize)
        assertEquals(TextAlign.Justify, preview.layout().layoutInput.style.textAlign)
        // The first slider is the font size, and setting 16.6 yields 16 sp, the whole part. The
        // second toggle turns justification off.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(16.6f) }
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.waitFor { preview.layout().layoutInput.style.fontSize == 16.sp }
        rule.waitFor { preview.layout().layoutInput.style.textAlign == TextAlign.Start }
        rule.pressBack()
        rule.openLecture("Zemsta")
        // A lecture's summary must use the same size and alignment as the preview.
        val summary = rule.onNodeWithText("Cześnik Raptusiewicz i Rejent Milczek", substring = true)
        assertEquals(16.sp, summary.layout().layoutInput.style.fontSize)
        assertEquals(TextAlign.Start, summary.layout().layoutInput.style.textAlign)
    }
}
