package com.pelsavan.lekturowo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PremiumViewModel_HiltModules {
  private PremiumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns, or this view model cannot be
     * found by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelsavan.lekturowo.ui.premium.PremiumViewModel")
    public abstract ViewModel binds(PremiumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is a set entry, so a repeated key adds nothing extra.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelsavan.lekturowo.ui.premium.PremiumViewModel";
    }
  }
}
