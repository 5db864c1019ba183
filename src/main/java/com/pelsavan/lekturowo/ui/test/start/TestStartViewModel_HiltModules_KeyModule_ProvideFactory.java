package com.pelsavan.lekturowo.ui.test.start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created on the first call through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than passing on a null from the module method.
    return Preconditions.checkNotNullFromProvides(TestStartViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
