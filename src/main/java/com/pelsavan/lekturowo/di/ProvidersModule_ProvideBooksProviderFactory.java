package com.pelsavan.lekturowo.di;

import com.pelsavan.lekturowo.providers.JSONProvider;
import com.pelsavan.lekturowo.providers.resources.BooksProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() fetches a JSONProvider and passes it to the shared ProvidersModule.INSTANCE. The
 * books provider is rebuilt each time.
 */
public final class ProvidersModule_ProvideBooksProviderFactory implements Factory<BooksProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ProvidersModule_ProvideBooksProviderFactory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BooksProvider get() {
    return provideBooksProvider(jsonProvider.get());
  }

  public static ProvidersModule_ProvideBooksProviderFactory create(
      Provider<JSONProvider> jsonProvider) {
    return new ProvidersModule_ProvideBooksProviderFactory(jsonProvider);
  }

  public static BooksProvider provideBooksProvider(JSONProvider jsonProvider) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideBooksProvider(jsonProvider));
  }
}
