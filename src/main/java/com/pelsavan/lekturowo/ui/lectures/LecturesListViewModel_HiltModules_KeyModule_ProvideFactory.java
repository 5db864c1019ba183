package com.pelsavan.lekturowo.ui.lectures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LecturesListViewModel's key string. The factory holds no state, so one shared instance
 * serves every caller.
 */
public final class LecturesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LecturesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, because a @Provides result must not be null.
    return Preconditions.checkNotNullFromProvides(LecturesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the instance lazily, on the first create() call, and class
     * initialization makes that thread-safe.
     */
    private static final LecturesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LecturesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
