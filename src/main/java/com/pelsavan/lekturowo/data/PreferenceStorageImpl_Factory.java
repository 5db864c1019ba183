/*
 * Supplies PreferenceStorageImpl instances to Dagger by holding a provider of the Preferences
 * DataStore and handing the store it yields to the constructor.
 */
package com.pelsavan.lekturowo.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStorageImpl_Factory implements Factory<PreferenceStorageImpl> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PreferenceStorageImpl_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreferenceStorageImpl get() {
    // The DataStore is fetched on each call and not cached here, so whether instances share one
    // store depends on the provider passed in.
    return newInstance(dataStoreProvider.get());
  }

  public static PreferenceStorageImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PreferenceStorageImpl_Factory(dataStoreProvider);
  }

  public static PreferenceStorageImpl newInstance(DataStore<Preferences> dataStore) {
    return new PreferenceStorageImpl(dataStore);
  }
}
