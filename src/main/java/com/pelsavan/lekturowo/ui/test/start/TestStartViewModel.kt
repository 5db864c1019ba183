/*
 * Loads a test's questions when the start screen asks and reports the outcome as a one-shot event
 * on a shared flow. The event carries either the questions to begin with or a notice that no test
 * exists.
 */
package com.pelsavan.lekturowo.ui.test.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelsavan.lekturowo.helpers.LogEventManager
import com.pelsavan.lekturowo.helpers.LogEventParam
import com.pelsavan.lekturowo.helpers.LogEventType
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.providers.resources.TestProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TestStartViewModel @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics,
                                             private val testProvider: TestProvider): ViewModel() {

    /**
     * There is no replay or buffer: with no collector the event is dropped, otherwise emit
     * suspends until the collectors take it.
     */
    private val _testStartScreenEvent = MutableSharedFlow<TestStartScreenEvent>()
    val testStartScreenEvent: SharedFlow<TestStartScreenEvent> = _testStartScreenEvent



    fun startTest(testModel: TestModel) {
        viewModelScope.launch {
            val test = testProvider.getTest(testModel.testID, testModel.mode)

            if (test == null) {
                _testStartScreenEvent.emit(TestStartScreenEvent.TestNotExist)
            } else {
                // The start is logged to analytics, keyed by the test title, before the screen is
                // told to begin.
                firebaseAnalytics.logEvent(LogEventType.TestStarted.raw, LogEventManager.bundleFactory(LogEventParam.TestTitle, testModel.testTitle))
                _testStartScreenEvent.emit(TestStartScreenEvent.StartTest(test))
            }
        }

    }
}
