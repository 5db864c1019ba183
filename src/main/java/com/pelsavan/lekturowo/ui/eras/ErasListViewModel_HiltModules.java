/*
 * Registers ErasListViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule, installed in the ViewModelComponent, places the view model into a string-keyed map
 * of ViewModel bindings, while KeyModule, installed in the ActivityRetainedComponent, adds the
 * same name to a key set.
 */
package com.pelsavan.lekturowo.ui.eras;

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

public final class ErasListViewModel_HiltModules {
  private ErasListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.ui.eras.ErasListViewModel")
    public abstract ViewModel binds(ErasListViewModel vm);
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
      // This string must stay identical to the StringKey on BindsModule.binds so the key set and
      // the map name the same view model.
      return "com.pelsavan.lekturowo.ui.eras.ErasListViewModel";
    }
  }
}
