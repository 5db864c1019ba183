/*
 * Supplies TestViewModel instances from the same three dependencies as the result screen's
 * factory: PreferenceStorage, SavedStateHandle and FirebaseAnalytics. create stores the providers,
 * get resolves them, and newInstance runs the constructor, which can also be called directly with
 * ready objects.
 */
package com.pelsavan.lekturowo.ui.test.test;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavan.lekturowo.data.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestViewModel_Factory implements Factory<TestViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Resolved only inside get, so each view model receives the handle the provider supplies at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public TestViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public TestViewModel get() {
    // Order is storage, handle, then analytics, as the constructor expects; every call yields a
    // new TestViewModel.
    return newInstance(preferenceStorageProvider.get(), savedStateHandleProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static TestViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new TestViewModel_Factory(preferenceStorageProvider, savedStateHandleProvider, firebaseAnalyticsProvider);
  }

  public static TestViewModel newInstance(PreferenceStorage preferenceStorage,
      SavedStateHandle savedStateHandle, FirebaseAnalytics firebaseAnalytics) {
    return new TestViewModel(preferenceStorage, savedStateHandle, firebaseAnalytics);
  }
}
