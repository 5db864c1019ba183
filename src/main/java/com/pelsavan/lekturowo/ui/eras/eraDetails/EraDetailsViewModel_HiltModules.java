package com.pelsavan.lekturowo.ui.eras.eraDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the two modules that register EraDetailsViewModel with Hilt. The private constructor
 * keeps this holder from being instantiated.
 */
public final class EraDetailsViewModel_HiltModules {
  private EraDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule provides. Both are the view model's
     * fully qualified class name, including the eraDetails package.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelsavan.lekturowo.ui.eras.eraDetails.EraDetailsViewModel")
    public abstract ViewModel binds(EraDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelsavan.lekturowo.ui.eras.eraDetails.EraDetailsViewModel";
    }
  }
}
