/*
 * Registers ThemeViewModel with Hilt's view-model lookup in two parts. BindsModule, installed in
 * the ViewModelComponent, adds the view model to a ViewModel map keyed by its fully qualified
 * class name. KeyModule, installed in the activity-retained component, adds that same name to a
 * key set.
 */
package com.pelsavan.lekturowo.ui.theme;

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

public final class ThemeViewModel_HiltModules {
  private ThemeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.ui.theme.ThemeViewModel")
    public abstract ViewModel binds(ThemeViewModel viewModel);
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
      return "com.pelsavan.lekturowo.ui.theme.ThemeViewModel";
    }
  }
}
