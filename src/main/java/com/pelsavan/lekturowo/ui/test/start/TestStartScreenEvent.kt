/*
 * These are one-shot events for the start screen: begin with these questions, or no such test
 * exists.
 */
package com.pelsavan.lekturowo.ui.test.start

import com.pelsavan.lekturowo.model.QuestionItem

sealed class TestStartScreenEvent {
    data class StartTest(var questions: ArrayList<QuestionItem>) : TestStartScreenEvent()
    object TestNotExist : TestStartScreenEvent()
}
