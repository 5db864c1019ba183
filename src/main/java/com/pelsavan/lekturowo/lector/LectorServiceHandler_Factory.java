/*
 * Builds LectorServiceHandler objects for Dagger from a Context and a LectorManager. Each get()
 * call pulls one value from each stored provider, Context first, and passes both to newInstance,
 * which calls the constructor directly. create() wraps the two providers in a new factory.
 */
package com.pelsavan.lekturowo.lector;

import android.content.Context;

import com.pelsavan.lekturowo.lector.notification.LectorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LectorServiceHandler_Factory implements Factory<LectorServiceHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<LectorManager> lectorManagerProvider;

  public LectorServiceHandler_Factory(Provider<Context> contextProvider,
      Provider<LectorManager> lectorManagerProvider) {
    this.contextProvider = contextProvider;
    this.lectorManagerProvider = lectorManagerProvider;
  }

  @Override
  public LectorServiceHandler get() {
    // Both providers are asked again on every call, so whether two handlers share one
    // LectorManager is decided by the provider's binding, not by this factory.
    return newInstance(contextProvider.get(), lectorManagerProvider.get());
  }

  public static LectorServiceHandler_Factory create(Provider<Context> contextProvider,
      Provider<LectorManager> lectorManagerProvider) {
    return new LectorServiceHandler_Factory(contextProvider, lectorManagerProvider);
  }

  public static LectorServiceHandler newInstance(Context context, LectorManager lectorManager) {
    return new LectorServiceHandler(context, lectorManager);
  }
}
