package com.pelsavan.lekturowo.ui.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemeViewModel_HiltModules {
  private ThemeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule returns, or the view model cannot be found by
     * its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelsavan.lekturowo.ui.theme.ThemeViewModel")
    public abstract ViewModel binds(ThemeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the StringKey in BindsModule.
      return "com.pelsavan.lekturowo.ui.theme.ThemeViewModel";
    }
  }
}
