/*
 * Builds ThemeViewModel instances for Dagger: the factory keeps a PreferenceStorage provider, and
 * each get call takes a storage object from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.pelsavan.lekturowo.ui.theme;

import com.pelsavan.lekturowo.data.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public ThemeViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ThemeViewModel get() {
    // The provider is asked again on every call, so whether view models share one storage depends
    // on that provider's scope.
    return newInstance(preferenceStorageProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new ThemeViewModel_Factory(preferenceStorageProvider);
  }

  public static ThemeViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new ThemeViewModel(preferenceStorage);
  }
}
