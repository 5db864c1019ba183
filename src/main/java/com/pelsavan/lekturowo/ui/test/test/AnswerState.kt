/*
 * Marks each of the three answer buttons as unmarked, correct or wrong.
 */
package com.pelsavan.lekturowo.ui.test.test

enum class AnswerState {
    NEUTRAL, POSITIVE, NEGATIVE
}
