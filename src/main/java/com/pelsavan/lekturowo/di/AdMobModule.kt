/*
 * Registers one app-wide AdMobInterstitial in the Hilt singleton graph, built from the application
 * context and the shared LectorManager.
 */
package com.pelsavan.lekturowo.di

import android.content.Context
import com.pelsavan.lekturowo.ads.AdMobInterstitial
import com.pelsavan.lekturowo.lector.notification.LectorManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdMobModule {
    /**
     * Singleton scope means every injection site gets this same instance.
     */
    @Provides
    @Singleton
    fun provideAdMobInterstitial(
        @ApplicationContext context: Context,
        lectorManager: LectorManager
    ): AdMobInterstitial = AdMobInterstitial(context, lectorManager)
}
