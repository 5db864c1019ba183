/*
 * Supplies TestResultViewModel instances from three providers: PreferenceStorage, SavedStateHandle
 * and FirebaseAnalytics. create stores them, and get resolves all three and hands them to
 * newInstance, which runs the constructor; newInstance can also be called directly with ready
 * objects.
 */
package com.pelsavan.lekturowo.ui.test.result;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavan.lekturowo.data.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestResultViewModel_Factory implements Factory<TestResultViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Kept as a provider so the saved-state handle is obtained only when a view model is built, not
   * when the factory is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public TestResultViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public TestResultViewModel get() {
    // Arguments follow the constructor order of storage, handle, then analytics; each call
    // constructs a fresh TestResultViewModel.
    return newInstance(preferenceStorageProvider.get(), savedStateHandleProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static TestResultViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new TestResultViewModel_Factory(preferenceStorageProvider, savedStateHandleProvider, firebaseAnalyticsProvider);
  }

  public static TestResultViewModel newInstance(PreferenceStorage preferenceStorage,
      SavedStateHandle savedStateHandle, FirebaseAnalytics firebaseAnalytics) {
    return new TestResultViewModel(preferenceStorage, savedStateHandle, firebaseAnalytics);
  }
}
