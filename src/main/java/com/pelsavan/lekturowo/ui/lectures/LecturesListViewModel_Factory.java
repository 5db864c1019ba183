/*
 * Creates LecturesListViewModel instances from a PreferenceStorage, a FirebaseAnalytics and a
 * BooksProvider. create stores one provider per dependency in a new factory, get resolves all
 * three on every call, and newInstance performs the constructor call so the wiring stays in one
 * place and can be used without providers.
 */
package com.pelsavan.lekturowo.ui.lectures;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavan.lekturowo.data.PreferenceStorage;
import com.pelsavan.lekturowo.providers.resources.BooksProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LecturesListViewModel_Factory implements Factory<LecturesListViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<BooksProvider> booksProvider;

  public LecturesListViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BooksProvider> booksProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.booksProvider = booksProvider;
  }

  @Override
  public LecturesListViewModel get() {
    // No instance is cached here: every get call resolves all three providers again and builds a
    // new view model, with arguments in constructor order.
    return newInstance(preferenceStorageProvider.get(), firebaseAnalyticsProvider.get(), booksProvider.get());
  }

  public static LecturesListViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BooksProvider> booksProvider) {
    return new LecturesListViewModel_Factory(preferenceStorageProvider, firebaseAnalyticsProvider, booksProvider);
  }

  public static LecturesListViewModel newInstance(PreferenceStorage preferenceStorage,
      FirebaseAnalytics firebaseAnalytics, BooksProvider booksProvider) {
    // This is the only line that depends on the LecturesListViewModel constructor signature, so
    // parameter changes there must be reflected here and in the provider fields.
    return new LecturesListViewModel(preferenceStorage, firebaseAnalytics, booksProvider);
  }
}
