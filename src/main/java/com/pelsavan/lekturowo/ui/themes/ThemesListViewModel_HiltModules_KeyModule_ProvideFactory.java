package com.pelsavan.lekturowo.ui.themes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if provide() returns null instead of handing on a null key.
    return Preconditions.checkNotNullFromProvides(ThemesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThemesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
