/*
 * Turns a finished test, read once from saved state, into what the result screen shows: a
 * percentage score, a star animation, and a title and subtitle message. The init block computes
 * the score first and derives the animation and both messages from it. Each value is exposed as
 * read-only Compose State backed by a private mutable one. It also mirrors the dark-mode
 * preference and logs an analytics event when the user retries.
 */
package com.pelsavan.lekturowo.ui.test.result

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.LogEventManager
import com.pelsavan.lekturowo.helpers.LogEventParam
import com.pelsavan.lekturowo.helpers.LogEventType
import com.pelsavan.lekturowo.model.QuestionItem
import com.pelsavan.lekturowo.providers.resources.TestModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TestResultViewModel @Inject constructor(private val preferenceStorage: PreferenceStorage,
                                              private val savedStateHandle: SavedStateHandle,
                                              private val firebaseAnalytics: FirebaseAnalytics): ViewModel() {

    /**
     * Eagerly starts collecting the preference as soon as the view model exists, and false is
     * shown until the first value arrives.
     */
    val isDarkMode: StateFlow<Boolean> = preferenceStorage.isDarkMode.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _questions = mutableStateOf(ArrayList<QuestionItem>())
    val questions: State<ArrayList<QuestionItem>> = _questions

    private val _testModel = mutableStateOf<TestModel?>(null)
    val testModel: State<TestModel?> = _testModel

    private val _result = mutableStateOf<Int>(0)
    val result: State<Int> = _result

    private val _lottieAnimRes = mutableStateOf<Int?>(null)
    val lottieAnimRes: State<Int?> = _lottieAnimRes

    private val _resultMessageTitle = mutableStateOf("")
    val resultMessageTitle: State<String> = _resultMessageTitle

    private val _resultMessageSubtitle = mutableStateOf("")
    val resultMessageSubtitle: State<String> = _resultMessageSubtitle


    init {
        // Without a "testResult" entry nothing is set, so every state keeps its default: an empty
        // list, a null model, a score of 0, no animation and empty messages.
        savedStateHandle.get<TestResult>("testResult")?.let { testResult ->
            _questions.value = testResult.questions
            // This must be set before the subtitle is built, because the lowest-band subtitle
            // reads the test model's testResultSubtitle.
            _testModel.value = testResult.testModel
            _result.value = calculateResult(testResult.positiveAnswers, testResult.numberOfQuestions)
            _lottieAnimRes.value = getLottieAnimRaw(_result.value)
            _resultMessageTitle.value = getResultMessageTitle(_result.value)
            _resultMessageSubtitle.value = getResultMessageSubtitle(_result.value)
        }
    }



    /**
     * Gives an integer percentage, truncated: 7 of 9 gives 700 / 9 = 77. numberOfQuestions must be
     * non-zero, because integer division by zero throws.
     */
    private fun calculateResult(positiveAnswers: Int, numberOfQuestions: Int): Int = positiveAnswers * 100 / numberOfQuestions

    /**
     * The bands are 0–50 for the sad star, 51–70 for the medium star, and 71–100 for one of three
     * happy stars; any other value falls back to the first happy star.
     */
    private fun getLottieAnimRaw(result: Int) = when {
        (0 <= result && result < 51) -> R.raw.sad_star
        (51 <= result && result < 71) -> R.raw.medium_star
        (71 <= result && result < 101) -> {
            // A new star is picked each time the view model is created, so the same score can show
            // a different happy animation.
            when ((1..3).random()) {
                1 -> R.raw.happy_star_1
                2 -> R.raw.happy_star_2
                3 -> R.raw.happy_star_3
                else -> R.raw.happy_star_1
            }
        }
        else -> R.raw.happy_star_1
    }


    /**
     * Uses the same bands as the animation, except that a perfect 100 gets its own title; values
     * outside 0–100 get the generic text.
     */
    private fun getResultMessageTitle(result: Int) = when {
        (0 <= result && result < 51) -> "Tym razem niestety się nie udało..."
        (51 <= result && result < 71) -> "Całkiem, całkiem, ale stać Cię na więcej! ;)"
        (71 <= result && result < 100) -> "Brawo! Świetna robota, tak trzymaj!"
        (result == 100) -> "Huuura!"
        else -> "Brawo!"
    }

    private fun getResultMessageSubtitle(result: Int) = when {
        (0 <= result && result < 51) -> "Poświęć jeszcze chwilę na zaznajomienie się z ${_testModel.value?.testResultSubtitle}. Nie poddawaj się - głowa do góry!"
        (51 <= result && result < 71) -> "Już coraz bliżej celu, poświęć jeszcze chwilę na naukę!"
        (71 <= result && result < 100) -> "Tak trzymaj, a zadziwisz nie tylko siebie!"
        (result == 100) -> "Możesz być z siebie dumny!"
        else -> "Brawo!"
    }

    /**
     * The test title is sent as a parameter only when a test model is loaded; otherwise the event
     * is logged with no bundle.
     */
    fun tryAgainTouchIn() {
        firebaseAnalytics.logEvent(
            LogEventType.TestTryAgain.raw,
            testModel.value?.let { LogEventManager.bundleFactory(LogEventParam.TestTitle, it.testTitle) }
        )
    }




}
