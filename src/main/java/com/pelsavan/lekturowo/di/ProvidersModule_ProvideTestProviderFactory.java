package com.pelsavan.lekturowo.di;

import com.pelsavan.lekturowo.providers.JSONProvider;
import com.pelsavan.lekturowo.providers.resources.TestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() fetches a JSONProvider and passes it to ProvidersModule.INSTANCE. The test provider
 * is rebuilt each time.
 */
public final class ProvidersModule_ProvideTestProviderFactory implements Factory<TestProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ProvidersModule_ProvideTestProviderFactory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public TestProvider get() {
    return provideTestProvider(jsonProvider.get());
  }

  public static ProvidersModule_ProvideTestProviderFactory create(
      Provider<JSONProvider> jsonProvider) {
    return new ProvidersModule_ProvideTestProviderFactory(jsonProvider);
  }

  public static TestProvider provideTestProvider(JSONProvider jsonProvider) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideTestProvider(jsonProvider));
  }
}
