/*
 * Which phase the test screen is in: answering questions or choosing how many.
 */
package com.pelsavan.lekturowo.ui.test.test

enum class TestScreenState {
    GAME, SETTINGS
}
