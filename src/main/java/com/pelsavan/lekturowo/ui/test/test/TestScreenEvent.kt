/*
 * One-off signals the test view model emits: the test has finished, or an ad should be shown.
 */
package com.pelsavan.lekturowo.ui.test.test

sealed class TestScreenEvent {
    object End : TestScreenEvent()
    object ShowAd : TestScreenEvent()
}
