/*
 * Runs quizzes through MainActivity's UI. A lecture with no test reports this in a toast, and a
 * full ten-question test is answered, scored and restarted. The correct answers come from the test
 * provider, keyed by question text, so the test can pick right or wrong options without
 * hard-coding the data. Ads are observed through Robolectric's list of shown dialogs, and
 * analytics through the logged events.
 */
package com.pelsavan.lekturowo.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.di.ProvidersModule
import com.pelsavan.lekturowo.main.MainActivity
import com.pelsavan.lekturowo.openLecture
import com.pelsavan.lekturowo.passSplash
import com.pelsavan.lekturowo.pressTestStart
import com.pelsavan.lekturowo.tab
import com.pelsavan.lekturowo.providers.resources.TestMode
import com.pelsavan.lekturowo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class QuizTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun aLectureWithoutATestSaysSo() {
        rule.passSplash()
        rule.openLecture("Zemsta")
        rule.tab("Test").performClick()
        rule.waitForIdle()
        rule.pressTestStart()
        // For a lecture without a test, pressing start gives only this toast.
        assertEquals("Brak testu dla tej lektury :)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTestIsAnsweredScoredAndTriedAgain() {
        // Maps each question of book test 36 to its correct answer, held in the positive field.
        val answers = ProvidersModule.provideTestProvider(ProvidersModule.provideJSONProvider(context))
            .getTest(36, TestMode.BOOK)!!.associate { it.ask to it.positive }
        rule.passSplash()
        rule.openLecture("Pan Tadeusz")
        rule.tab("Test").performClick()
        rule.waitForIdle()
        rule.pressTestStart()
        rule.onNodeWithText("Wybierz liczbę pytań").assertExists()
        rule.onNodeWithText("10").assertExists()
        rule.onNodeWithText("Zatwierdź").performClick()
        // Counts the dialogs shown so far, so that only those raised during this quiz are
        // compared.
        val adsBefore = ShadowDialog.getShownDialogs().size
        repeat(10) { number ->
            rule.waitFor { rule.onAllNodes(hasText("${number + 1}/10", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // Finds the one known question whose full text is on screen. single fails if none or
            // several match.
            val ask = answers.keys.single { rule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() }
            // the three answers are the screen's clickable texts; the first question is answered wrongly
            val options = rule.onAllNodes(hasClickAction() and hasText("", substring = true)).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].first().text }
            assertEquals(3, options.size)
            // Any option other than the right one makes the first answer wrong.
            val choice = if (number == 0) options.first { it != answers.getValue(ask) } else answers.getValue(ask)
            rule.onNode(hasText(choice) and hasClickAction()).performClick()
        }
        // the result: 9 of 10
        rule.waitFor { rule.onAllNodes(hasText("Twój wynik to 90% znajomości lektury")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Brawo! Świetna robota, tak trzymaj!").assertExists()
        // an interstitial came inside the test, at the 6th question
        assertEquals(1, ShadowDialog.getShownDialogs().size - adsBefore)

        // Trying again returns to the question-count choice and logs TEST_TRY_AGAIN.
        rule.onNodeWithText("Spróbuj ponownie").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Wybierz liczbę pytań").assertExists()
        assertTrue(FirebaseAnalytics.getInstance(context).loggedEvents.any { it.first == "TEST_TRY_AGAIN" })
    }
}
