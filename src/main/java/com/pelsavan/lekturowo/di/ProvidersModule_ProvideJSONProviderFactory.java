package com.pelsavan.lekturowo.di;

import android.content.Context;

import com.pelsavan.lekturowo.providers.JSONProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Books, elaborations, eras, test and themes providers all take the JSONProvider built from this
 * context.
 */
public final class ProvidersModule_ProvideJSONProviderFactory implements Factory<JSONProvider> {
  private final Provider<Context> contextProvider;

  public ProvidersModule_ProvideJSONProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JSONProvider get() {
    return provideJSONProvider(contextProvider.get());
  }

  public static ProvidersModule_ProvideJSONProviderFactory create(
      Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideJSONProviderFactory(contextProvider);
  }

  public static JSONProvider provideJSONProvider(Context context) {
    // A null JSONProvider throws NullPointerException here, before any dependent provider can see
    // it.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideJSONProvider(context));
  }
}
