/*
 * A closed set of UI commands, so a when over them can be exhaustive; only SeekTo,
 * UpdatePlaybackSpeed and UpdateProgress carry a value.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails

import com.pelsavan.lekturowo.model.LectorSpeed

sealed class LectorUIEvent {
    data class SeekTo(val duration: Long) : LectorUIEvent()
    object PlayPause : LectorUIEvent()
    object Forward : LectorUIEvent()
    object Backward : LectorUIEvent()
    data class UpdatePlaybackSpeed(val lectorSpeed: LectorSpeed) : LectorUIEvent()
    data class UpdateProgress(val newProgress: Float) : LectorUIEvent()
}
