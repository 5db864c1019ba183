/*
 * Registers TestResultViewModel for Hilt under its fully qualified class name. BindsModule exposes
 * it as a ViewModel in the map of the view model component, and KeyModule, in the
 * activity-retained component, adds the same name to the key set, so a change of package or class
 * name has to be made in both strings.
 */
package com.pelsavan.lekturowo.ui.test.result;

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

public final class TestResultViewModel_HiltModules {
  private TestResultViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.pelsavan.lekturowo.ui.test.result.TestResultViewModel")
    public abstract ViewModel binds(TestResultViewModel vm);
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
      // Same text as the StringKey on binds.
      return "com.pelsavan.lekturowo.ui.test.result.TestResultViewModel";
    }
  }
}
