/*
 * Sealed UI state: Initial, Ready holding a Long duration, or Error holding a message string.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails

@Suppress("MemberVisibilityCanBePrivate")
sealed class LectorUIState {
    object Initial : LectorUIState()
    data class Ready(val duration: Long) : LectorUIState()
    data class Error(val errorMessage: String) : LectorUIState()
}
