/*
 * Creates a low-importance notification channel when constructed. startNotificationService then
 * builds a media3 PlayerNotificationManager bound to the player and the session token, and
 * promotes the service to the foreground. The player notification and the foreground notification
 * share ID 200 and the same channel, so both are posted to the same notification slot.
 */
package com.pelsavan.lekturowo.lector.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerNotificationManager
import com.pelsavan.lekturowo.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@UnstableApi
private const val NOTIFICATION_ID = 200

@UnstableApi
private const val NOTIFICATION_CHANNEL_ID = "notification channel id 1"

@UnstableApi
private const val NOTIFICATION_CHANNEL_NAME = "notification channel 1"

@UnstableApi
class LectorNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val player: ExoPlayer,
) {

    private var notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * The channel is created here because notifications on it can be posted only after it exists,
     * and startNotificationService needs it; registering an existing channel ID again creates no
     * duplicate.
     */
    init {
        createNotificationChannel()
    }

    fun startNotificationService(
        mediaSessionService: MediaSessionService,
        mediaSession: MediaSession
    ) {
        // The player notification is set up before the service is moved into the foreground.
        buildNotification(mediaSession = mediaSession)
        startForegroundNotification(mediaSessionService = mediaSessionService)
    }

    private fun buildNotification(
        mediaSession: MediaSession
    ) {
        // Each call builds a new instance, and it is kept only in this local variable.
        val playerNotificationManager = PlayerNotificationManager
            .Builder(context, NOTIFICATION_ID, NOTIFICATION_CHANNEL_ID)
            .setMediaDescriptionAdapter(
                LectorNotificationAdapter(
                    context = context,
                    pendingIntent = mediaSession.sessionActivity
                )
            )
            .setSmallIconResourceId(R.drawable.ic_lekturowo_logo)
            .build()

        // The token ties the notification's media controls to the session.
        playerNotificationManager.setMediaSessionToken(mediaSession.sessionCompatToken)

        // The compact view shows fast-forward and rewind, which LectorManager sets to 15 seconds,
        // and leaves out next.
        playerNotificationManager.setUseFastForwardActionInCompactView(true)
        playerNotificationManager.setUseRewindActionInCompactView(true)
        playerNotificationManager.setUseNextActionInCompactView(false)

        // Low priority matches the channel's low importance.
        playerNotificationManager.setPriority(NotificationCompat.PRIORITY_LOW)

        playerNotificationManager.setPlayer(player)
    }

    private fun startForegroundNotification(
        mediaSessionService: MediaSessionService
    ) {
        // startForeground requires a notification, so this minimal one carries only the service
        // category on the shared channel.
        val foregroundNotification: Notification = Notification.Builder(
            context,
            NOTIFICATION_CHANNEL_ID
        )
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        mediaSessionService.startForeground(NOTIFICATION_ID, foregroundNotification)
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }
}
