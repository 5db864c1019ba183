/*
 * Runs a multiple-choice test: questions arrive as gzip-compressed JSON in the saved state, are
 * decoded and shuffled once, and are then served in order with three answer slots each. The screen
 * starts in SETTINGS, where updateNumberOfQuestions sets how many questions are asked and how
 * often an ad is requested; acceptSettingsTouchIn then switches to GAME and loads the first
 * question. Each answer tap marks the slots and counts correct answers. Two seconds later it
 * either loads the next question or emits End. Compose State fields carry everything the screen
 * draws, while a SharedFlow carries the one-off End and ShowAd events.
 */
package com.pelsavan.lekturowo.ui.test.test

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.LogEventManager
import com.pelsavan.lekturowo.helpers.LogEventParam
import com.pelsavan.lekturowo.helpers.LogEventType
import com.pelsavan.lekturowo.model.QuestionItem
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.ui.test.result.TestResult

import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.zip.GZIPInputStream

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TestViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val savedStateHandle: SavedStateHandle,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * Collected eagerly from the preference flow; it reads false until the preference emits.
     */
    private val isDarkMode: StateFlow<Boolean> = preferenceStorage.isDarkMode
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    fun isDarkMode() = isDarkMode

    /**
     * Shuffled once in init and read by index currentQuestionNumber - 1, so the chosen count must
     * not exceed its size.
     */
    private val questions: ArrayList<QuestionItem>
    /**
     * Slot, 1 to 3, holding the correct answer for the current question; setNextQuestion redraws
     * it and answerTouchIn compares taps against it.
     */
    private var currentPositive = 1
    /**
     * Incremented once per correct tap and handed to TestResult.
     */
    private var positiveAnswers = 0
    // Every how many questions an ad is shown
    private var whenShowAd = 6

    private val _state = mutableStateOf(TestScreenState.SETTINGS)
    val state: State<TestScreenState> = _state
    /**
     * These starting marks are not all NEUTRAL, but setNextQuestion resets all three before the
     * first question is shown.
     */
    private val _ans1State = mutableStateOf(AnswerState.NEUTRAL)
    val ans1State: State<AnswerState> = _ans1State
    private val _ans2State = mutableStateOf(AnswerState.POSITIVE)
    val ans2State: State<AnswerState> = _ans2State
    private val _ans3State = mutableStateOf(AnswerState.NEGATIVE)
    val ans3State: State<AnswerState> = _ans3State
    private val _ans1Text = mutableStateOf("")
    val ans1Text: State<String> = _ans1Text
    private val _ans2Text = mutableStateOf("")
    val ans2Text: State<String> = _ans2Text
    private val _ans3Text = mutableStateOf("")
    val ans3Text: State<String> = _ans3Text
    private val _question = mutableStateOf("")
    val question: State<String> = _question
    /**
     * 1-based; it picks the question from the list and drives the ad-interval check.
     */
    private val _currentQuestionNumber = mutableStateOf(1)
    val currentQuestionNumber: State<Int> = _currentQuestionNumber
    /**
     * Replaced in init by the number of decoded questions.
     */
    private val _maxQuestionsNumber = mutableStateOf(10)
    val maxQuestionsNumber: State<Int> = _maxQuestionsNumber
    /**
     * Whole-number count taken from the slider value by truncation in updateNumberOfQuestions; it
     * bounds the test and divides the progress.
     */
    private val _choosedQuestionsNumbers = mutableStateOf(10)
    val choosedQuestionsNumbers: State<Int> = _choosedQuestionsNumbers
    private val _choosedQuestionsNumbersSlider = mutableStateOf(10f)
    val choosedQuestionsNumbersSlider: State<Float> = _choosedQuestionsNumbersSlider
    /**
     * Fraction of the chosen questions reached; updateProgress recomputes it, so this starting
     * value holds only until the game begins.
     */
    private val _progress = mutableStateOf(.1f)
    val progress: State<Float> = _progress
    /**
     * Set true on each tap and false once the next question's texts are in place.
     */
    private val _lockTouches = mutableStateOf(false)
    val lockTouches: State<Boolean> = _lockTouches
    /**
     * No replay, so an event emitted while nothing is collecting is not kept.
     */
    private val _testScreenEvent = MutableSharedFlow<TestScreenEvent>()
    val testScreenEvent: SharedFlow<TestScreenEvent> = _testScreenEvent

    init {
        // Questions are passed as gzip-compressed JSON
        val questionsAsByteArray: ByteArray? = savedStateHandle["questionsAsByteArray"]
        // A missing byte array or a null Gson result both yield an empty list.
        questions = if (questionsAsByteArray != null) {
            GZIPInputStream(ByteArrayInputStream(questionsAsByteArray))
                .bufferedReader()
                .use { it.readText() }
                .let {
                    val type = object : TypeToken<ArrayList<QuestionItem>>() {}.type
                    Gson().fromJson<ArrayList<QuestionItem>?>(it, type)
                } ?: arrayListOf()
        } else {
            arrayListOf()
        }
        // Taken before shuffling, which only reorders the list.
        _maxQuestionsNumber.value = questions.size
        questions.shuffle()
    }

    /**
     * Passes the whole shuffled list, along with the chosen count and the tally of correct
     * answers.
     */
    fun getTestResult(testModel: TestModel) = TestResult(
        questions, positiveAnswers, _choosedQuestionsNumbers.value, testModel
    )

    /**
     * Progress and the first question are computed only after the chosen count is final; with
     * question 1 of 10, progress becomes 0.1.
     */
    fun acceptSettingsTouchIn() {
        _state.value = TestScreenState.GAME
        updateProgress()
        setNextQuestion()
        firebaseAnalytics.logEvent(
            LogEventType.NoQuestionsInTest.raw,
            LogEventManager.bundleFactory(
                LogEventParam.TestNoQuestions,
                _choosedQuestionsNumbers.value
            )
        )
    }

    /**
     * The slider float is truncated, so 17.8 gives 17 questions and an ad every 7. Any count below
     * 10 or above 75 falls to the else branch, which gives 15.
     */
    fun updateNumberOfQuestions(sliderValue: Float) {
        _choosedQuestionsNumbersSlider.value = sliderValue
        _choosedQuestionsNumbers.value = _choosedQuestionsNumbersSlider.value.toInt()
        whenShowAd = when (_choosedQuestionsNumbers.value) {
            in (10..15) -> 6
            in (16..25) -> 7
            in (26..35) -> 9
            in (36..50) -> 11
            in (51..75) -> 13
            else -> 15
        }
    }

    fun answer1TouchIn() {
        answerTouchIn(1)
    }

    fun answer2TouchIn() {
        answerTouchIn(2)
    }

    fun answer3TouchIn() {
        answerTouchIn(3)
    }

    /**
     * Clears all marks and draws the correct slot, then fills it with the positive text. It puts
     * the two false texts in the other slots in random order, then unlocks taps.
     */
    private fun setNextQuestion() {
        _ans1State.value = AnswerState.NEUTRAL
        _ans2State.value = AnswerState.NEUTRAL
        _ans3State.value = AnswerState.NEUTRAL
        val nextQuestion = questions[_currentQuestionNumber.value - 1]
        // nextInt(3) yields 0 to 2, so each slot from 1 to 3 is equally likely.
        currentPositive = Random().nextInt(3) + 1
        _question.value = nextQuestion.ask
        when (currentPositive) {
            1 -> {
                _ans1Text.value = nextQuestion.positive
                if (Random().nextBoolean()) {
                    _ans2Text.value = nextQuestion.false1
                    _ans3Text.value = nextQuestion.false2
                } else {
                    _ans2Text.value = nextQuestion.false2
                    _ans3Text.value = nextQuestion.false1
                }
            }
            2 -> {
                _ans2Text.value = nextQuestion.positive
                if (Random().nextBoolean()) {
                    _ans1Text.value = nextQuestion.false1
                    _ans3Text.value = nextQuestion.false2
                } else {
                    _ans1Text.value = nextQuestion.false2
                    _ans3Text.value = nextQuestion.false1
                }
            }
            3 -> {
                _ans3Text.value = nextQuestion.positive
                if (Random().nextBoolean()) {
                    _ans1Text.value = nextQuestion.false1
                    _ans2Text.value = nextQuestion.false2
                } else {
                    _ans1Text.value = nextQuestion.false2
                    _ans2Text.value = nextQuestion.false1
                }
            }
        }
        _lockTouches.value = false
        // With an interval of 6 and 12 questions, ShowAd is emitted when questions 6 and 12 are
        // loaded; question 1 triggers it only if the interval is 1.
        if (_currentQuestionNumber.value % whenShowAd == 0) {
            viewModelScope.launch {
                _testScreenEvent.emit(TestScreenEvent.ShowAd)
            }
        }
    }

    /**
     * A correct tap marks only that slot POSITIVE and leaves the others NEUTRAL. A wrong tap marks
     * the correct slot POSITIVE and both others NEGATIVE, whichever was tapped.
     */
    private fun answerTouchIn(answerClicked: Int) {
        _lockTouches.value = true
        if (answerClicked == currentPositive) {
            positiveAnswers++
            when (answerClicked) {
                1 -> _ans1State.value = AnswerState.POSITIVE
                2 -> _ans2State.value = AnswerState.POSITIVE
                3 -> _ans3State.value = AnswerState.POSITIVE
            }
        } else {
            when (currentPositive) {
                1 -> {
                    _ans1State.value = AnswerState.POSITIVE
                    _ans2State.value = AnswerState.NEGATIVE
                    _ans3State.value = AnswerState.NEGATIVE
                }
                2 -> {
                    _ans1State.value = AnswerState.NEGATIVE
                    _ans2State.value = AnswerState.POSITIVE
                    _ans3State.value = AnswerState.NEGATIVE
                }
                3 -> {
                    _ans1State.value = AnswerState.NEGATIVE
                    _ans2State.value = AnswerState.NEGATIVE
                    _ans3State.value = AnswerState.POSITIVE
                }
            }
        }
        // Fires once after 2000 ms on the Timer's own thread rather than the main thread; the
        // Timer is then cancelled, so its thread ends.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // The number is advanced before updateProgress and setNextQuestion, so both use
                // the new question.
                if (hasNextQuestion()) {
                    _currentQuestionNumber.value = _currentQuestionNumber.value + 1
                    updateProgress()
                    setNextQuestion()
                } else {
                    viewModelScope.launch {
                        _testScreenEvent.emit(TestScreenEvent.End)
                    }
                }
            }
        }, 2000L)
    }

    /**
     * With 10 chosen, question 10 gives 11 <= 10, which is false, so the test ends instead of
     * loading another question.
     */
    private fun hasNextQuestion() = _currentQuestionNumber.value + 1 <= _choosedQuestionsNumbers.value

    private fun updateProgress() {
        // Question 3 of 10 gives 0.3, and the last question always gives 1.0.
        _progress.value = _currentQuestionNumber.value.toFloat() / _choosedQuestionsNumbers.value
    }
}
