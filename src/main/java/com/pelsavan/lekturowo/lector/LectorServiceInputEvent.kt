/*
 * Closed set of commands for the lector: three argument-free playback actions and three that carry
 * a seek position, a progress value or a playback speed.
 */
package com.pelsavan.lekturowo.lector

sealed class LectorServiceInputEvent {

    object Backward : LectorServiceInputEvent()
    object Forward : LectorServiceInputEvent()
    object PlayPause : LectorServiceInputEvent()
    data class SeekTo(val duration: Long) : LectorServiceInputEvent()
    data class UpdateProgress(val newProgress: Float) : LectorServiceInputEvent()
    data class UpdatePlaybackSpeed(val speed: Float) : LectorServiceInputEvent()
}
