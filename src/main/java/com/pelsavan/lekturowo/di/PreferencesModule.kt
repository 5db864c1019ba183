/*
 * Provides one app-wide PreferenceStorage backed by a Preferences DataStore whose file lives under
 * the app's datastore directory.
 */
package com.pelsavan.lekturowo.di

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.data.PreferenceStorageImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule {
    /**
     * Singleton scope matters because DataStore allows only one active instance per file in a
     * process, so a second instance for this file would fail.
     */
    @Provides
    @Singleton
    fun providePreferenceStorage(
        @ApplicationContext context: Context
    ): PreferenceStorage = PreferenceStorageImpl(
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            produceFile = {
                context.preferencesDataStoreFile("com.pelsavan.lekturowo")
            }
        )
    )
}
