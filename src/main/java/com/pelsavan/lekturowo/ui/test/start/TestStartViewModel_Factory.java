/*
 * Supplies TestStartViewModel instances from a FirebaseAnalytics provider and a TestProvider
 * provider; create stores them, get resolves both, and newInstance calls the constructor.
 */
package com.pelsavan.lekturowo.ui.test.start;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavan.lekturowo.providers.resources.TestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestStartViewModel_Factory implements Factory<TestStartViewModel> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Named without the Provider suffix the other fields use, yet it holds a Provider of
   * TestProvider rather than a TestProvider itself.
   */
  private final Provider<TestProvider> testProvider;

  public TestStartViewModel_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<TestProvider> testProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.testProvider = testProvider;
  }

  @Override
  public TestStartViewModel get() {
    // Analytics is passed first and the test provider second, matching the constructor; each call
    // resolves both providers again and returns a new TestStartViewModel.
    return newInstance(firebaseAnalyticsProvider.get(), testProvider.get());
  }

  public static TestStartViewModel_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<TestProvider> testProvider) {
    return new TestStartViewModel_Factory(firebaseAnalyticsProvider, testProvider);
  }

  public static TestStartViewModel newInstance(FirebaseAnalytics firebaseAnalytics,
      TestProvider testProvider) {
    return new TestStartViewModel(firebaseAnalytics, testProvider);
  }
}
