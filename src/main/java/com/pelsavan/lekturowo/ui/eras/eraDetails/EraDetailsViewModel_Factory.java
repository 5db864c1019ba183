/*
 * Constructs EraDetailsViewModel from a SavedStateHandle, an ErasProvider and a PreferenceStorage.
 * The instance built by create holds one provider per dependency and resolves all three on each
 * get call. It hands them to newInstance, which is the single place that calls the constructor and
 * can also be used directly with ready dependencies.
 */
package com.pelsavan.lekturowo.ui.eras.eraDetails;

import androidx.lifecycle.SavedStateHandle;

import com.pelsavan.lekturowo.data.PreferenceStorage;
import com.pelsavan.lekturowo.providers.resources.ErasProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EraDetailsViewModel_Factory implements Factory<EraDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ErasProvider> erasProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public EraDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErasProvider> erasProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.erasProvider = erasProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public EraDetailsViewModel get() {
    // The SavedStateHandle is fetched from its provider on each call like the other dependencies;
    // arguments follow the constructor's order of handle, eras provider, preference storage, which
    // differs from ErasListViewModel_Factory's order.
    return newInstance(savedStateHandleProvider.get(), erasProvider.get(), preferenceStorageProvider.get());
  }

  public static EraDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ErasProvider> erasProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new EraDetailsViewModel_Factory(savedStateHandleProvider, erasProvider, preferenceStorageProvider);
  }

  public static EraDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ErasProvider erasProvider, PreferenceStorage preferenceStorage) {
    // Swapping the two provider arguments here would not compile because their types differ, but
    // any reordering of the constructor must be mirrored in this call.
    return new EraDetailsViewModel(savedStateHandle, erasProvider, preferenceStorage);
  }
}
