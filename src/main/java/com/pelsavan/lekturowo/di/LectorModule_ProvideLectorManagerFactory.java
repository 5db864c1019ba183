package com.pelsavan.lekturowo.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;

import com.pelsavan.lekturowo.lector.notification.LectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AudioAttributes comes from its own provider, so whatever supplies it is resolved again on every
 * get().
 */
public final class LectorModule_ProvideLectorManagerFactory implements Factory<LectorManager> {
  private final LectorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public LectorModule_ProvideLectorManagerFactory(LectorModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public LectorManager get() {
    // By left-to-right argument evaluation, the context is obtained before the audio attributes.
    return provideLectorManager(module, contextProvider.get(), audioAttributesProvider.get());
  }

  public static LectorModule_ProvideLectorManagerFactory create(LectorModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> audioAttributesProvider) {
    return new LectorModule_ProvideLectorManagerFactory(module, contextProvider, audioAttributesProvider);
  }

  public static LectorManager provideLectorManager(LectorModule instance, Context context,
      AudioAttributes audioAttributes) {
    // A null lector manager from the module throws NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideLectorManager(context, audioAttributes));
  }
}
