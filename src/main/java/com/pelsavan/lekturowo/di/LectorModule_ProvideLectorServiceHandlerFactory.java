package com.pelsavan.lekturowo.di;

import android.content.Context;

import com.pelsavan.lekturowo.lector.LectorServiceHandler;
import com.pelsavan.lekturowo.lector.notification.LectorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The lector manager comes from its provider on each get(). Whether this handler shares a manager
 * with other consumers depends on that provider, not on this class.
 */
public final class LectorModule_ProvideLectorServiceHandlerFactory implements Factory<LectorServiceHandler> {
  private final LectorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LectorManager> lectorManagerProvider;

  public LectorModule_ProvideLectorServiceHandlerFactory(LectorModule module,
      Provider<Context> contextProvider, Provider<LectorManager> lectorManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lectorManagerProvider = lectorManagerProvider;
  }

  @Override
  public LectorServiceHandler get() {
    // The context is resolved before the lector manager.
    return provideLectorServiceHandler(module, contextProvider.get(), lectorManagerProvider.get());
  }

  public static LectorModule_ProvideLectorServiceHandlerFactory create(LectorModule module,
      Provider<Context> contextProvider, Provider<LectorManager> lectorManagerProvider) {
    return new LectorModule_ProvideLectorServiceHandlerFactory(module, contextProvider, lectorManagerProvider);
  }

  public static LectorServiceHandler provideLectorServiceHandler(LectorModule instance,
      Context context, LectorManager lectorManager) {
    // A null handler from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLectorServiceHandler(context, lectorManager));
  }
}
