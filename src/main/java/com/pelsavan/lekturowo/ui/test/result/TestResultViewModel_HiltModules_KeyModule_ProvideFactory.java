package com.pelsavan.lekturowo.ui.test.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always the same instance, built lazily when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws an exception if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(TestResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
