/*
 * Drives the LectorManager's ExoPlayer and turns its callbacks into three state flows: UI state,
 * connector events and buffering. start() resets the state, starts the manager, registers this
 * handler as the listener and starts LectorService in the foreground. UI commands arrive through
 * onPlayerEvent, and each player call is skipped when the manager has no player. An error caught
 * in onPlayerError becomes an Error UI state only once the player reports idle. While the player
 * is playing, a coroutine publishes the position every 100 ms.
 */
package com.pelsavan.lekturowo.lector

import android.content.Context
import android.content.Intent

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

import com.pelsavan.lekturowo.lector.notification.LectorManager
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIState

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@UnstableApi
class LectorServiceHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val lectorManager: LectorManager
) : Player.Listener {

    private val _lectorState: MutableStateFlow<LectorUIState> = MutableStateFlow(LectorUIState.Initial)
    val lectorState = _lectorState.asStateFlow()

    /**
     * Starts as not playing, so collectors see a paused state before the first player callback.
     */
    private val _lectorEvent: MutableStateFlow<LectorConnectorEvent> = MutableStateFlow(LectorConnectorEvent.NewIsPlaying(false))
    val lectorEvent = _lectorEvent.asStateFlow()

    private val _isBuffering: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isBuffering = _isBuffering.asStateFlow()
    /**
     * Set by onPlayerError and read when the player reaches idle; a ready state clears it.
     */
    private var errorMessage: String? = null

    private var job: Job? = null

    val isNotRunning: Boolean
        get() = lectorManager.exoPlayer == null || lectorManager.mediaSession == null

    fun start() {
        _lectorState.value = LectorUIState.Initial
        lectorManager.start()
        // Registering here is what feeds the state flows; if the player is still null, no
        // callbacks arrive.
        lectorManager.exoPlayer?.addListener(this)
        context.startForegroundService(Intent(context, LectorService::class.java))
    }

    fun stop() {
        // Cancels the progress loop and reports not playing before the service is stopped.
        stopProgressUpdate()
        context.stopService(Intent(context, LectorService::class.java))
    }

    fun addMediaItem(mediaItem: MediaItem) {
        lectorManager.exoPlayer?.setMediaItem(mediaItem)
        lectorManager.exoPlayer?.prepare()
    }

    fun reload() {
        // Resets the UI to Initial so that a previous Error clears while prepare retries.
        _lectorState.value = LectorUIState.Initial
        lectorManager.exoPlayer?.prepare()
    }

    fun onPlayerEvent(playerEvent: LectorServiceInputEvent) {
        when (playerEvent) {
            is LectorServiceInputEvent.Backward -> lectorManager.exoPlayer?.seekBack()
            is LectorServiceInputEvent.Forward -> lectorManager.exoPlayer?.seekForward()
            is LectorServiceInputEvent.PlayPause -> {
                lectorManager.exoPlayer?.let {
                    if (it.isPlaying) it.pause()
                    else it.play()
                }
            }
            is LectorServiceInputEvent.SeekTo -> {
                lectorManager.exoPlayer?.let {
                    it.seekTo(playerEvent.duration)
                    // Seeking also resumes playback if it was paused.
                    if (!it.isPlaying) it.play()
                }
            }
            is LectorServiceInputEvent.UpdateProgress -> {
                // newProgress is a fraction of the duration: 0.25 on a 200000 ms item seeks to
                // 50000 ms.
                lectorManager.exoPlayer?.let { it.seekTo((it.duration * playerEvent.newProgress).toLong()) }
            }
            is LectorServiceInputEvent.UpdatePlaybackSpeed -> lectorManager.exoPlayer?.setPlaybackSpeed(playerEvent.speed)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        lectorManager.exoPlayer?.let {
            when (playbackState) {
                ExoPlayer.STATE_BUFFERING -> _isBuffering.value = true
                ExoPlayer.STATE_READY -> {
                    errorMessage = null
                    _isBuffering.value = false
                    _lectorState.value = LectorUIState.Ready(it.duration)
                }
                ExoPlayer.STATE_ENDED -> _lectorEvent.value = LectorConnectorEvent.End
                // Going idle after an error shows the stored message; otherwise the state returns
                // to Initial.
                ExoPlayer.STATE_IDLE ->
                    _lectorState.value = errorMessage
                        ?.let { LectorUIState.Error(it) }
                        ?: LectorUIState.Initial
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        _lectorEvent.value = LectorConnectorEvent.NewIsPlaying(isPlaying)
        // Each start of playback launches a new progress loop; stopping cancels it and publishes
        // not playing again.
        if (isPlaying) job = startRepeatingJob() else stopProgressUpdate()
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // Only stored here; the UI sees it when the player later reports STATE_IDLE.
        errorMessage = error.localizedMessage
    }

    /**
     * Publishes currentPosition every timeInterval ms on the main thread until cancelled; the
     * default of 100 ms gives about ten updates a second.
     */
    private fun startRepeatingJob(timeInterval: Long = 100L): Job =
        CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                lectorManager.exoPlayer?.let { _lectorEvent.value = LectorConnectorEvent.NewProgress(it.currentPosition) }
                delay(timeInterval)
            }
        }

    private fun stopProgressUpdate() {
        job?.cancel()
        _lectorEvent.value = LectorConnectorEvent.NewIsPlaying(false)
    }
}
