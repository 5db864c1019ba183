/*
 * Makes TestProvider objects from a JSONProvider. get() fetches one JSONProvider from the stored
 * provider on every call and hands it to newInstance, which calls the TestProvider constructor.
 * create() builds a factory around a given provider. newInstance skips the provider altogether.
 */
package com.pelsavan.lekturowo.providers.resources;

import com.pelsavan.lekturowo.providers.JSONProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestProvider_Factory implements Factory<TestProvider> {
  private final Provider<JSONProvider> jsonProvider;

  public TestProvider_Factory(Provider<JSONProvider> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public TestProvider get() {
    return newInstance(jsonProvider.get());
  }

  public static TestProvider_Factory create(Provider<JSONProvider> jsonProvider) {
    return new TestProvider_Factory(jsonProvider);
  }

  public static TestProvider newInstance(JSONProvider jsonProvider) {
    return new TestProvider(jsonProvider);
  }
}
