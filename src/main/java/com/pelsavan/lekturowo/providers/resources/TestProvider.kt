/*
 * Loads the question list for a lecture test or an era test, reading TESTS_LECTURES or TESTS_ERAS
 * according to TestMode; each is decoded as a map from id to questions.
 */
package com.pelsavan.lekturowo.providers.resources

import com.pelsavan.lekturowo.model.QuestionItem
import com.pelsavan.lekturowo.providers.JSONProvider
import com.pelsavan.lekturowo.providers.JSONResource
import javax.inject.Inject

class TestProvider @Inject constructor(
    private val jsonProvider: JSONProvider
) {
    /**
     * Null when the chosen resource is missing or has no entry for the id; the same id can name
     * different tests in the two modes.
     */
    fun getTest(id: Int, testMode: TestMode): ArrayList<QuestionItem>? {
        return when (testMode) {
            TestMode.BOOK -> {
                val test: Map<Int, ArrayList<QuestionItem>>? = jsonProvider.getJSON(JSONResource.TESTS_LECTURES)
                test?.get(id)
            }
            TestMode.ERA -> {
                val test: Map<Int, ArrayList<QuestionItem>>? = jsonProvider.getJSON(JSONResource.TESTS_ERAS)
                test?.get(id)
            }
        }
    }
}
