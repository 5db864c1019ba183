/*
 * Builds the app-wide playback dependencies as Hilt singletons: the speech-tagged audio attributes
 * feed LectorManager, which in turn feeds LectorServiceHandler, so all of them share one manager
 * instance.
 */
package com.pelsavan.lekturowo.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import com.pelsavan.lekturowo.lector.LectorServiceHandler
import com.pelsavan.lekturowo.lector.notification.LectorManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LectorModule {

    /**
     * Marks the audio as speech content played under media usage.
     */
    @Provides
    @Singleton
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * This one instance is shared by the service handler and the ad provider.
     */
    @Provides
    @Singleton
    fun provideLectorManager(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ): LectorManager = LectorManager(context, audioAttributes)

    /**
     * Receives the LectorManager singleton provided above, not a fresh one.
     */
    @Provides
    @Singleton
    fun provideLectorServiceHandler(
        @ApplicationContext context: Context,
        lectorManager: LectorManager
    ): LectorServiceHandler = LectorServiceHandler(context, lectorManager)
}
