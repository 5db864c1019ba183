/*
 * Supplies LectorManager objects to Dagger from a Context and a media3 AudioAttributes. get()
 * reads one value from each provider, in that order, and passes both to newInstance, which calls
 * the LectorManager constructor. create() wraps the two providers in a new factory. newInstance
 * can be called directly when both values are already at hand, which skips the providers entirely.
 */
package com.pelsavan.lekturowo.lector.notification;

import android.content.Context;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LectorManager_Factory implements Factory<LectorManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public LectorManager_Factory(Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public LectorManager get() {
    return newInstance(contextProvider.get(), audioAttributesProvider.get());
  }

  public static LectorManager_Factory create(Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    return new LectorManager_Factory(contextProvider, audioAttributesProvider);
  }

  public static LectorManager newInstance(Context context, AudioAttributes audioAttributes) {
    return new LectorManager(context, audioAttributes);
  }
}
