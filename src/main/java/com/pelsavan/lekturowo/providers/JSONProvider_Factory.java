/*
 * Creates JSONProvider objects for Dagger from a Context. get() takes one Context from the stored
 * provider and passes it to newInstance, which calls the JSONProvider constructor. create() wraps
 * a provider in a new factory.
 */
package com.pelsavan.lekturowo.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JSONProvider_Factory implements Factory<JSONProvider> {
  private final Provider<Context> contextProvider;

  public JSONProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JSONProvider get() {
    return newInstance(contextProvider.get());
  }

  public static JSONProvider_Factory create(Provider<Context> contextProvider) {
    return new JSONProvider_Factory(contextProvider);
  }

  public static JSONProvider newInstance(Context context) {
    return new JSONProvider(context);
  }
}
