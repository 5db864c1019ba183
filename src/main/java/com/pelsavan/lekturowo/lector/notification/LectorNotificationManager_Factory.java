/*
 * Supplies LectorNotificationManager objects to Dagger from a Context and an ExoPlayer. Each get()
 * asks both stored providers once and passes the results to newInstance, which calls the
 * constructor. create() wraps two providers in a new factory. Whether separate managers end up
 * driving the same player is decided by how the ExoPlayer provider is bound, not by anything here.
 */
package com.pelsavan.lekturowo.lector.notification;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LectorNotificationManager_Factory implements Factory<LectorNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  public LectorNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public LectorNotificationManager get() {
    return newInstance(contextProvider.get(), playerProvider.get());
  }

  public static LectorNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new LectorNotificationManager_Factory(contextProvider, playerProvider);
  }

  public static LectorNotificationManager newInstance(Context context, ExoPlayer player) {
    return new LectorNotificationManager(context, player);
  }
}
