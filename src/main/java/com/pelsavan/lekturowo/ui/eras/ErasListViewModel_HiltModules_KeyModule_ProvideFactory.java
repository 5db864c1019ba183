package com.pelsavan.lekturowo.ui.eras;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ErasListViewModel's key string. The factory holds no state, so one shared instance
 * serves every caller.
 */
public final class ErasListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ErasListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, because a @Provides result must not be null.
    return Preconditions.checkNotNullFromProvides(ErasListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the instance lazily, on the first create() call, and class
     * initialization makes that thread-safe.
     */
    private static final ErasListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErasListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
