/*
 * Lets Hilt look up MainViewModel by a string key. BindsModule, installed in ViewModelComponent,
 * puts MainViewModel into the ViewModel map under its fully qualified class name. KeyModule,
 * installed in ActivityRetainedComponent, adds that same string to the key set.
 */
package com.pelsavan.lekturowo.main;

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

// Hilt modules that register MainViewModel under its class name.
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on binds above, or the key set and the map entry
      // would not match.
      return "com.pelsavan.lekturowo.main.MainViewModel";
    }
  }
}
