/*
 * Makes ErasProvider objects from a JSONProvider. get() fetches one JSONProvider from the stored
 * provider on every call and hands it to newInstance, which calls the ErasProvider constructor.
 * create() builds a factory around a given provider. newInstance skips the provider altogether.
 */
package com.pelsavan.lekturowo.providers.resources;

import com.pelsavan.lekturowo.providers.JSONProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErasProvider_Factory implements Factory<ErasProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ErasProvider_Factory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ErasProvider get() {
    return newInstance(jsonProvider.get());
  }

  public static ErasProvider_Factory create(Provider<JSONProvider> jsonProvider) {
    return new ErasProvider_Factory(jsonProvider);
  }

  public static ErasProvider newInstance(JSONProvider jsonProvider) {
    return new ErasProvider(jsonProvider);
  }
}
