/*
 * Checks that the splash hides the main screen until its time passes, after which the app title
 * and the three bottom tabs show.
 */
package com.pelsavan.lekturowo

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.pelsavan.lekturowo.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashGivesWayToTheMainScreenWithItsThreeTabs() {
        rule.waitForIdle()
        // The test is idle but the clock has not advanced, so the tab label is still absent while
        // the splash is up.
        rule.onNodeWithText("Streszczenia").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(2600)
        rule.onNodeWithText("Lekturowo").assertIsDisplayed()
        rule.onNodeWithText("Streszczenia").assertIsDisplayed()
        rule.onNodeWithText("Epoki").assertIsDisplayed()
        rule.onNodeWithText("Motywy").assertIsDisplayed()
    }
}
