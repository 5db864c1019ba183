/*
 * Holds one ExoPlayer, its MediaSession and a LectorNotificationManager, and creates all three
 * together on the first start() call. startNotificationService must come after start(), because
 * before that the session and notification manager are null and the call does nothing. onDestroy
 * releases the player and then the session, and clears all three fields, so a later start() builds
 * a fresh set.
 */
package com.pelsavan.lekturowo.lector.notification

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@UnstableApi
class LectorManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val audioAttributes: AudioAttributes,
) {

    private var _notificationManager: LectorNotificationManager? = null

    var exoPlayer: ExoPlayer? = null

    var mediaSession: MediaSession? = null

    fun start() {
        // The null check lets repeated start() calls keep the existing player instead of building
        // a second one.
        if (exoPlayer == null) {

            exoPlayer = ExoPlayer.Builder(context)
                .setAudioAttributes(audioAttributes, true)
                .setHandleAudioBecomingNoisy(true)
                .setSeekForwardIncrementMs(15000L)
                .setSeekBackIncrementMs(15000L)
                .setTrackSelector(DefaultTrackSelector(context))
                .build()

            mediaSession = MediaSession.Builder(context, exoPlayer!!).build()

            _notificationManager = LectorNotificationManager(
                context = context,
                player = exoPlayer!!
            )
        }
    }

    fun startNotificationService(
        mediaSessionService: MediaSessionService
    ) {
        mediaSession?.let {
            _notificationManager?.startNotificationService(
                mediaSessionService = mediaSessionService,
                mediaSession = it
            )
        }
    }

    fun onDestroy() {
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
            exoPlayer = null
            _notificationManager = null
        }
    }
}
