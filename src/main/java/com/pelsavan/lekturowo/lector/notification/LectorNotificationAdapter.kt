/*
 * Supplies the playback notification with a title, text and artwork taken from the player's
 * current media metadata, plus the session's intent that opens when the notification is tapped.
 */
package com.pelsavan.lekturowo.lector.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import com.pelsavan.lekturowo.helpers.extensions.toBitmap
import com.pelsavan.lekturowo.providers.LectureImageProvider

@UnstableApi
class LectorNotificationAdapter(
    private val context: Context,
    private val pendingIntent: PendingIntent?,
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Keeps the last icon that was built, so it is returned again when the current item has no
     * track number; it stays null until a track number is seen.
     */
    private var currentBitmap: Bitmap? = null

    override fun getCurrentContentTitle(player: Player): CharSequence {
        // A missing title or artist gives an empty string instead of null.
        return player.mediaMetadata.title ?: ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return pendingIntent
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return player.mediaMetadata.artist ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback,
    ): Bitmap? {
        player.mediaMetadata.trackNumber?.let {
            currentBitmap = LectureImageProvider.getImageRes(it).toBitmap(context = context)
        }

        return currentBitmap
    }
}
