package com.pelsavan.lekturowo.ui.eras.eraDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EraDetailsViewModel's key string. The factory holds no state, so one shared instance
 * serves every caller.
 */
public final class EraDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EraDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, because a @Provides result must not be null.
    return Preconditions.checkNotNullFromProvides(EraDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the instance lazily, on the first create() call, and class
     * initialization makes that thread-safe.
     */
    private static final EraDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EraDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
