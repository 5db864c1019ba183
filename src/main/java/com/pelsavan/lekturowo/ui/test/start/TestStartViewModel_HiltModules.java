/*
 * Hooks TestStartViewModel into Hilt's view model lookup by one string key, its fully qualified
 * class name. The abstract BindsModule binds the view model into the keyed map of the view model
 * component, and the static KeyModule publishes the same key into the key set of the
 * activity-retained component.
 */
package com.pelsavan.lekturowo.ui.test.start;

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

public final class TestStartViewModel_HiltModules {
  private TestStartViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.ui.test.start.TestStartViewModel")
    public abstract ViewModel binds(TestStartViewModel vm);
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
      // Matches the StringKey on binds exactly.
      return "com.pelsavan.lekturowo.ui.test.start.TestStartViewModel";
    }
  }
}
