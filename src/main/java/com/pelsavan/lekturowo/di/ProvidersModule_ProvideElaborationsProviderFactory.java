package com.pelsavan.lekturowo.di;

import com.pelsavan.lekturowo.providers.JSONProvider;
import com.pelsavan.lekturowo.providers.resources.ElaborationsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves a JSONProvider and has ProvidersModule.INSTANCE build a new elaborations
 * provider from it. No result is kept.
 */
public final class ProvidersModule_ProvideElaborationsProviderFactory implements Factory<ElaborationsProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ProvidersModule_ProvideElaborationsProviderFactory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ElaborationsProvider get() {
    return provideElaborationsProvider(jsonProvider.get());
  }

  public static ProvidersModule_ProvideElaborationsProviderFactory create(
      Provider<JSONProvider> jsonProvider) {
    return new ProvidersModule_ProvideElaborationsProviderFactory(jsonProvider);
  }

  public static ElaborationsProvider provideElaborationsProvider(JSONProvider jsonProvider) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideElaborationsProvider(jsonProvider));
  }
}
