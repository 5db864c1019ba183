package com.pelsavan.lekturowo.di;

import com.pelsavan.lekturowo.providers.JSONProvider;
import com.pelsavan.lekturowo.providers.resources.ErasProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() fetches a JSONProvider and passes it to ProvidersModule.INSTANCE. The eras provider
 * is rebuilt each time.
 */
public final class ProvidersModule_ProvideErasProviderFactory implements Factory<ErasProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ProvidersModule_ProvideErasProviderFactory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ErasProvider get() {
    return provideErasProvider(jsonProvider.get());
  }

  public static ProvidersModule_ProvideErasProviderFactory create(
      Provider<JSONProvider> jsonProvider) {
    return new ProvidersModule_ProvideErasProviderFactory(jsonProvider);
  }

  public static ErasProvider provideErasProvider(JSONProvider jsonProvider) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideErasProvider(jsonProvider));
  }
}
