/*
 * Creates MainViewModel instances for Dagger. Each get() reads one PreferenceStorage from the
 * stored provider and passes it to newInstance, which calls the MainViewModel constructor.
 * create() wraps a provider in a new factory.
 */
package com.pelsavan.lekturowo.main;

import com.pelsavan.lekturowo.data.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public MainViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public MainViewModel get() {
    // A new MainViewModel object is built on every call.
    return newInstance(preferenceStorageProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new MainViewModel_Factory(preferenceStorageProvider);
  }

  public static MainViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new MainViewModel(preferenceStorage);
  }
}
