package com.pelsavan.lekturowo.di;

import com.pelsavan.lekturowo.providers.JSONProvider;
import com.pelsavan.lekturowo.providers.resources.ThemesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() fetches a JSONProvider and passes it to ProvidersModule.INSTANCE. The themes
 * provider is rebuilt each time.
 */
public final class ProvidersModule_ProvideThemesProviderFactory implements Factory<ThemesProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ProvidersModule_ProvideThemesProviderFactory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ThemesProvider get() {
    return provideThemesProvider(jsonProvider.get());
  }

  public static ProvidersModule_ProvideThemesProviderFactory create(
      Provider<JSONProvider> jsonProvider) {
    return new ProvidersModule_ProvideThemesProviderFactory(jsonProvider);
  }

  public static ThemesProvider provideThemesProvider(JSONProvider jsonProvider) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideThemesProvider(jsonProvider));
  }
}
