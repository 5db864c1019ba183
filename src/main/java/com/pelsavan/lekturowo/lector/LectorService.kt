/*
 * A media session service that hands its lifecycle to an injected LectorManager. Start commands
 * start the manager's notification service, and destruction tears the manager down. Connecting
 * controllers receive the manager's media session.
 */
package com.pelsavan.lekturowo.lector

import android.content.Intent

import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import com.pelsavan.lekturowo.lector.notification.LectorManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@UnstableApi
@AndroidEntryPoint(MediaSessionService::class)
class LectorService : Hilt_LectorService() {

    @Inject
    lateinit var lectorManager: LectorManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lectorManager.startNotificationService(this)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Manager cleanup runs before the superclass tears down the service.
        lectorManager.onDestroy()
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        lectorManager.mediaSession
}
