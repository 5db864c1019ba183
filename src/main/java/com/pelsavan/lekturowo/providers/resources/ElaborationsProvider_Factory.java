/*
 * Makes ElaborationsProvider objects for Dagger. Each get() call asks the stored provider for a
 * JSONProvider and passes it to newInstance, which calls the ElaborationsProvider constructor.
 * create() builds a factory around a given provider. newInstance also serves callers that already
 * have a JSONProvider.
 */
package com.pelsavan.lekturowo.providers.resources;

import com.pelsavan.lekturowo.providers.JSONProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElaborationsProvider_Factory implements Factory<ElaborationsProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public ElaborationsProvider_Factory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ElaborationsProvider get() {
    return newInstance(jsonProvider.get());
  }

  public static ElaborationsProvider_Factory create(Provider<JSONProvider> jsonProvider) {
    return new ElaborationsProvider_Factory(jsonProvider);
  }

  public static ElaborationsProvider newInstance(JSONProvider jsonProvider) {
    return new ElaborationsProvider(jsonProvider);
  }
}
