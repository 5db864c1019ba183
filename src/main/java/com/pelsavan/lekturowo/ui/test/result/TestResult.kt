/*
 * A serializable bundle of a finished test's questions, correct-answer count, question total and
 * test model, which the result view model reads back from saved state.
 */
package com.pelsavan.lekturowo.ui.test.result

import com.pelsavan.lekturowo.model.QuestionItem
import com.pelsavan.lekturowo.providers.resources.TestModel
import java.io.Serializable

data class TestResult(val questions: ArrayList<QuestionItem>,
                      val positiveAnswers: Int,
                      val numberOfQuestions: Int,
                      val testModel: TestModel) : Serializable
