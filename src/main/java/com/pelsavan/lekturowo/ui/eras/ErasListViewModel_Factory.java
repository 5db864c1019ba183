/*
 * Builds ErasListViewModel instances for Dagger by taking one PreferenceStorage, one
 * FirebaseAnalytics and one ErasProvider from injected providers and passing them to the view
 * model's constructor. create wraps the three providers in a factory, get resolves them on each
 * call, and newInstance does the actual construction, so code that already holds the dependencies
 * can call it directly without any providers.
 */
package com.pelsavan.lekturowo.ui.eras;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavan.lekturowo.data.PreferenceStorage;
import com.pelsavan.lekturowo.providers.resources.ErasProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErasListViewModel_Factory implements Factory<ErasListViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ErasProvider> erasProvider;

  public ErasListViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ErasProvider> erasProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.erasProvider = erasProvider;
  }

  @Override
  public ErasListViewModel get() {
    // Every call asks each provider again, so whether the dependencies are shared or fresh depends
    // on how each provider is scoped; the get calls run in the constructor's parameter order.
    return newInstance(preferenceStorageProvider.get(), firebaseAnalyticsProvider.get(), erasProvider.get());
  }

  public static ErasListViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ErasProvider> erasProvider) {
    return new ErasListViewModel_Factory(preferenceStorageProvider, firebaseAnalyticsProvider, erasProvider);
  }

  public static ErasListViewModel newInstance(PreferenceStorage preferenceStorage,
      FirebaseAnalytics firebaseAnalytics, ErasProvider erasProvider) {
    // The argument order must match the ErasListViewModel constructor exactly, since both get and
    // outside callers go through this one path.
    return new ErasListViewModel(preferenceStorage, firebaseAnalytics, erasProvider);
  }
}
