package com.pelsavan.lekturowo.di;

import android.content.Context;

import com.pelsavan.lekturowo.ads.AdMobInterstitial;
import com.pelsavan.lekturowo.lector.notification.LectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This does not call a constructor. The shared AdMobModule.INSTANCE decides how the interstitial
 * is built, and every get() asks it again.
 */
public final class AdMobModule_ProvideAdMobInterstitialFactory implements Factory<AdMobInterstitial> {
  private final Provider<Context> contextProvider;

  private final Provider<LectorManager> lectorManagerProvider;

  public AdMobModule_ProvideAdMobInterstitialFactory(Provider<Context> contextProvider,
      Provider<LectorManager> lectorManagerProvider) {
    this.contextProvider = contextProvider;
    this.lectorManagerProvider = lectorManagerProvider;
  }

  @Override
  public AdMobInterstitial get() {
    return provideAdMobInterstitial(contextProvider.get(), lectorManagerProvider.get());
  }

  /**
   * Only stores the providers. Neither is resolved until get().
   */
  public static AdMobModule_ProvideAdMobInterstitialFactory create(
      Provider<Context> contextProvider, Provider<LectorManager> lectorManagerProvider) {
    return new AdMobModule_ProvideAdMobInterstitialFactory(contextProvider, lectorManagerProvider);
  }

  public static AdMobInterstitial provideAdMobInterstitial(Context context,
      LectorManager lectorManager) {
    // A null from the module method throws NullPointerException here, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AdMobModule.INSTANCE.provideAdMobInterstitial(context, lectorManager));
  }
}
