package com.pelsavan.lekturowo.model

import java.io.Serializable

/**
 * One test question: the right answer and two wrong ones. Serializable, as TestResult carries the
 * questions between screens.
 */
data class QuestionItem(
    val ask: String,
    val positive: String,
    val false1: String,
    val false2: String
) : Serializable
