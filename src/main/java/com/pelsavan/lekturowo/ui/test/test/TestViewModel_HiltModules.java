/*
 * Registers TestViewModel for Hilt under the key formed by its fully qualified class name.
 * BindsModule adds the view model to the keyed ViewModel map of the view model component, and
 * KeyModule adds the identical key to the key set of the activity-retained component.
 */
package com.pelsavan.lekturowo.ui.test.test;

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

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.ui.test.test.TestViewModel")
    public abstract ViewModel binds(TestViewModel vm);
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
      // Kept equal to the StringKey on binds so both entries refer to one view model.
      return "com.pelsavan.lekturowo.ui.test.test.TestViewModel";
    }
  }
}
