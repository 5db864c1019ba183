/*
 * Builds ThemesProvider objects for Dagger from a JSONProvider. get() pulls one JSONProvider from
 * the stored provider and passes it to newInstance, which calls the ThemesProvider constructor.
 * create() wraps a provider in a new factory. newInstance is usable directly when a JSONProvider
 * is already held.
 */
package com.pelsavan.lekturowo.providers.resources;

import com.pelsavan.lekturowo.providers.JSONProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemesProvider_Factory implements Factory<ThemesProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ThemesProvider_Factory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ThemesProvider get() {
    return newInstance(jsonProvider.get());
  }

  public static ThemesProvider_Factory create(Provider<JSONProvider> jsonProvider) {
    return new ThemesProvider_Factory(jsonProvider);
  }

  public static ThemesProvider newInstance(JSONProvider jsonProvider) {
    return new ThemesProvider(jsonProvider);
  }
}
