/*
 * Builds ThemesListViewModel instances for Dagger from two providers, one for FirebaseAnalytics
 * and one for ThemesProvider. The get method resolves both providers on each call and passes the
 * results to newInstance, which only calls the constructor. The create method wraps the providers
 * in a new factory.
 */
package com.pelsavan.lekturowo.ui.themes;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavan.lekturowo.providers.resources.ThemesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemesListViewModel_Factory implements Factory<ThemesListViewModel> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ThemesProvider> themesProvider;

  public ThemesListViewModel_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ThemesProvider> themesProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.themesProvider = themesProvider;
  }

  @Override
  public ThemesListViewModel get() {
    // Arguments are resolved left to right, analytics first, in the constructor's parameter order.
    return newInstance(firebaseAnalyticsProvider.get(), themesProvider.get());
  }

  public static ThemesListViewModel_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ThemesProvider> themesProvider) {
    return new ThemesListViewModel_Factory(firebaseAnalyticsProvider, themesProvider);
  }

  /**
   * Being static, it lets callers that already hold both objects build the view model without any
   * providers.
   */
  public static ThemesListViewModel newInstance(FirebaseAnalytics firebaseAnalytics,
      ThemesProvider themesProvider) {
    return new ThemesListViewModel(firebaseAnalytics, themesProvider);
  }
}
