/*
 * Sets the adMobInterstitial field on a MainActivity that already exists. injectMembers takes one
 * AdMobInterstitial from the stored provider and hands it to the static injectAdMobInterstitial,
 * which writes the field.
 */
package com.pelsavan.lekturowo.main;

import com.pelsavan.lekturowo.ads.AdMobInterstitial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdMobInterstitial> adMobInterstitialProvider;

  public MainActivity_MembersInjector(Provider<AdMobInterstitial> adMobInterstitialProvider) {
    this.adMobInterstitialProvider = adMobInterstitialProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AdMobInterstitial> adMobInterstitialProvider) {
    return new MainActivity_MembersInjector(adMobInterstitialProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAdMobInterstitial(instance, adMobInterstitialProvider.get());
  }

  public static void injectAdMobInterstitial(MainActivity instance,
      AdMobInterstitial adMobInterstitial) {
    // Whatever the provider returned is stored as is. The field keeps its default value until
    // injectMembers has been called on this activity.
    instance.adMobInterstitial = adMobInterstitial;
  }
}
