package com.pelsavan.lekturowo.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps one module instance and asks it for new attributes on every get(). Nothing is cached.
 */
public final class LectorModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  private final LectorModule module;

  public LectorModule_ProvideAudioAttributesFactory(LectorModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideAudioAttributes(module);
  }

  public static LectorModule_ProvideAudioAttributesFactory create(LectorModule module) {
    return new LectorModule_ProvideAudioAttributesFactory(module);
  }

  public static AudioAttributes provideAudioAttributes(LectorModule instance) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioAttributes());
  }
}
