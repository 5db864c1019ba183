package com.pelsavan.lekturowo.ui.test.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestStartViewModel_HiltModules {
  private TestStartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key has to equal KeyModule.provide's return value exactly, or this view model is
     * not found by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelsavan.lekturowo.ui.test.start.TestStartViewModel")
    public abstract ViewModel binds(TestStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the key above.
      return "com.pelsavan.lekturowo.ui.test.start.TestStartViewModel";
    }
  }
}
