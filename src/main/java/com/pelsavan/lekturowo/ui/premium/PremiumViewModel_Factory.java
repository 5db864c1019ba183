/*
 * Supplies PremiumViewModel instances from one PreferenceStorage provider: create wraps the
 * provider, and get resolves it on each call and passes the result to newInstance, which simply
 * runs the view model's constructor.
 */
package com.pelsavan.lekturowo.ui.premium;

import com.pelsavan.lekturowo.data.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public PremiumViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Resolves the storage at request time, so every call builds a separate PremiumViewModel.
    return newInstance(preferenceStorageProvider.get());
  }

  public static PremiumViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new PremiumViewModel_Factory(preferenceStorageProvider);
  }

  public static PremiumViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new PremiumViewModel(preferenceStorage);
  }
}
