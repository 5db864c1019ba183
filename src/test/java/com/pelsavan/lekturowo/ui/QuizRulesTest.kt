/*
 * Tests the quiz view models directly, without any UI. It checks how TestResultViewModel turns a
 * score into a percentage, animation, title and subtitle, and when TestViewModel asks for an ad.
 * Both view models get their input through a SavedStateHandle under the keys they read, along with
 * real preference storage and the analytics instance. The ad test runs the view model's timing on
 * the main looper and drains the looper by hand.
 */
package com.pelsavan.lekturowo.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.di.PreferencesModule
import com.pelsavan.lekturowo.helpers.extensions.zipToByteArray
import com.pelsavan.lekturowo.model.QuestionItem
import com.pelsavan.lekturowo.providers.resources.TestMode
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.ui.test.result.TestResult
import com.pelsavan.lekturowo.ui.test.result.TestResultViewModel
import com.pelsavan.lekturowo.ui.test.test.TestScreenEvent
import com.pelsavan.lekturowo.ui.test.test.TestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val storage = PreferencesModule().providePreferenceStorage(context)
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * Wraps the score in a TestResult with no answers under the testResult key. Only positive, of
     * and the mode vary between calls.
     */
    private fun result(positive: Int, of: Int, mode: TestMode = TestMode.BOOK) = TestResultViewModel(
        storage, SavedStateHandle(mapOf("testResult" to TestResult(arrayListOf(), positive, of, TestModel(mode, 1, "x", 0)))), analytics
    )

    @Test
    fun scoresFallIntoTheirBands() {
        with(result(5, 10)) {
            // 5 of 10 is 50%, which falls in the failing band with the sad star. The subtitle
            // names the lecture in BOOK mode and the era in ERA mode.
            assertEquals(50, result.value)
            assertEquals(R.raw.sad_star, lottieAnimRes.value)
            assertEquals("Tym razem niestety się nie udało...", resultMessageTitle.value)
            assertTrue(resultMessageSubtitle.value.contains("z lekturą"))
        }
        assertTrue(result(1, 10, TestMode.ERA).resultMessageSubtitle.value.contains("z epoką"))
        with(result(7, 10)) {
            assertEquals(R.raw.medium_star, lottieAnimRes.value)
            assertEquals("Całkiem, całkiem, ale stać Cię na więcej! ;)", resultMessageTitle.value)
        }
        // The percentage is an integer: 2 of 3 is 66.7, kept as 66.
        assertEquals(66, result(2, 3).result.value)
        with(result(8, 10)) {
            // In the top band the star animation is one of three, so any of them is accepted.
            assertTrue(lottieAnimRes.value in listOf(R.raw.happy_star_1, R.raw.happy_star_2, R.raw.happy_star_3))
            assertEquals("Brawo! Świetna robota, tak trzymaj!", resultMessageTitle.value)
        }
        // A full score, such as 12 of 12, gets its own title.
        assertEquals("Huuura!", result(12, 12).resultMessageTitle.value)
    }

    @Test
    fun sixteenQuestionsShowAnAdAtTheSeventh() {
        val questions = ArrayList((1..16).map { QuestionItem("pytanie $it", "tak", "nie", "może") })
        // The sixteen questions are passed zipped into a byte array under questionsAsByteArray.
        val quiz = TestViewModel(storage, SavedStateHandle(mapOf("questionsAsByteArray" to questions.zipToByteArray())), analytics)
        val ads = mutableListOf<Int>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Records the current question number each time ShowAd is emitted.
        scope.launch { quiz.testScreenEvent.collect { if (it == TestScreenEvent.ShowAd) ads += quiz.currentQuestionNumber.value } }
        // Running the looper lets the collector subscribe before any event is emitted.
        shadowOf(Looper.getMainLooper()).idle()
        // Asks for all 16 questions, then accepts the settings to start the quiz.
        quiz.updateNumberOfQuestions(16f)
        quiz.acceptSettingsTouchIn()
        // Answers with the first option until question 8 appears. Between answers it sleeps in
        // real time and drains the main looper until the number moves on.
        while (quiz.currentQuestionNumber.value < 8) {
            val number = quiz.currentQuestionNumber.value
            quiz.answer1TouchIn()
            // the next question comes 2 s after an answer
            while (quiz.currentQuestionNumber.value == number) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // One more drain delivers any last event before the scope is cancelled. Exactly one ad is
        // expected, at question 7.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf(7), ads)
    }
}
