/*
 * Makes ThemesListViewModel reachable through Hilt's view-model map. BindsModule binds the class
 * into a ViewModel map under its fully qualified name within the ViewModelComponent. KeyModule
 * contributes the same name to the key set in the activity-retained component.
 */
package com.pelsavan.lekturowo.ui.themes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemesListViewModel_HiltModules {
  private ThemesListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.ui.themes.ThemesListViewModel")
    public abstract ViewModel binds(ThemesListViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.pelsavan.lekturowo.ui.themes.ThemesListViewModel";
    }
  }
}
