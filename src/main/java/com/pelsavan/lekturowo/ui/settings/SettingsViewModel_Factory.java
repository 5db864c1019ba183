/*
 * Supplies SettingsViewModel instances from two providers, one for PreferenceStorage and one for
 * BooksProvider. create stores both, and get resolves them and passes them to newInstance, which
 * calls the constructor in the same argument order.
 */
package com.pelsavan.lekturowo.ui.settings;

import com.pelsavan.lekturowo.data.PreferenceStorage;
import com.pelsavan.lekturowo.providers.resources.BooksProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<BooksProvider> booksProvider;

  public SettingsViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<BooksProvider> booksProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.booksProvider = booksProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are resolved on every call, storage first and books second, so each get
    // yields a new view model built from whatever the providers return at that moment.
    return newInstance(preferenceStorageProvider.get(), booksProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<BooksProvider> booksProvider) {
    return new SettingsViewModel_Factory(preferenceStorageProvider, booksProvider);
  }

  public static SettingsViewModel newInstance(PreferenceStorage preferenceStorage,
      BooksProvider booksProvider) {
    return new SettingsViewModel(preferenceStorage, booksProvider);
  }
}
