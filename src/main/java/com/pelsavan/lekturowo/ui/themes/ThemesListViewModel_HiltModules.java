package com.pelsavan.lekturowo.ui.themes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemesListViewModel_HiltModules {
  private ThemesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string from KeyModule.provide(), since lookup uses that class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelsavan.lekturowo.ui.themes.ThemesListViewModel")
    public abstract ViewModel binds(ThemesListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep identical to the StringKey in BindsModule.
      return "com.pelsavan.lekturowo.ui.themes.ThemesListViewModel";
    }
  }
}
