/*
 * Supplies AdMobInterstitial instances to Dagger through its Factory interface. The factory keeps
 * providers for a Context and a LectorManager, and each get() resolves both and passes them to the
 * constructor.
 */
package com.pelsavan.lekturowo.ads;

import android.content.Context;

import com.pelsavan.lekturowo.lector.notification.LectorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMobInterstitial_Factory implements Factory<AdMobInterstitial> {
  private final Provider<Context> contextProvider;

  private final Provider<LectorManager> lectorManagerProvider;

  public AdMobInterstitial_Factory(Provider<Context> contextProvider,
      Provider<LectorManager> lectorManagerProvider) {
    this.contextProvider = contextProvider;
    this.lectorManagerProvider = lectorManagerProvider;
  }

  @Override
  public AdMobInterstitial get() {
    // Both providers are asked on every call rather than once at construction. Each get()
    // therefore builds a new AdMobInterstitial from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), lectorManagerProvider.get());
  }

  public static AdMobInterstitial_Factory create(Provider<Context> contextProvider,
      Provider<LectorManager> lectorManagerProvider) {
    return new AdMobInterstitial_Factory(contextProvider, lectorManagerProvider);
  }

  public static AdMobInterstitial newInstance(Context context, LectorManager lectorManager) {
    return new AdMobInterstitial(context, lectorManager);
  }
}
