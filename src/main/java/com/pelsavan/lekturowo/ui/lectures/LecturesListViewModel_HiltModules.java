package com.pelsavan.lekturowo.ui.lectures;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the two modules that register LecturesListViewModel with Hilt. The private constructor
 * keeps this holder from being instantiated.
 */
public final class LecturesListViewModel_HiltModules {
  private LecturesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule provides. Both are the view model's
     * fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelsavan.lekturowo.ui.lectures.LecturesListViewModel")
    public abstract ViewModel binds(LecturesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelsavan.lekturowo.ui.lectures.LecturesListViewModel";
    }
  }
}
