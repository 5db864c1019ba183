/*
 * Events the player pushes out: the playback position, a change of play state, and the end of
 * playback.
 */
package com.pelsavan.lekturowo.lector

sealed class LectorConnectorEvent {
    data class NewProgress(val progress: Long) : LectorConnectorEvent()
    data class NewIsPlaying(val isPlaying: Boolean) : LectorConnectorEvent()
    object End : LectorConnectorEvent()
}
