/*
 * Builds BooksProvider objects from a JSONProvider. get() pulls one JSONProvider from the stored
 * provider and passes it to newInstance, which calls the BooksProvider constructor. create() wraps
 * a provider in a new factory. newInstance can be used directly when a JSONProvider is already
 * held.
 */
package com.pelsavan.lekturowo.providers.resources;

import com.pelsavan.lekturowo.providers.JSONProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksProvider_Factory implements Factory<BooksProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public BooksProvider_Factory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public BooksProvider get() {
    return newInstance(jsonProvider.get());
  }

  public static BooksProvider_Factory create(Provider<JSONProvider> jsonProvider) {
    return new BooksProvider_Factory(jsonProvider);
  }

  public static BooksProvider newInstance(JSONProvider jsonProvider) {
    return new BooksProvider(jsonProvider);
  }
}
