/*
 * Exercises the preference storage that PreferencesModule builds on the Robolectric application.
 * Each test starts from an empty store, reads values through the first emission of each flow and
 * writes through the setters.
 */
package com.pelsavan.lekturowo.data

import androidx.test.core.app.ApplicationProvider
import com.pelsavan.lekturowo.di.PreferencesModule
import com.pelsavan.lekturowo.ui.theme.Theme
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStorageTest {
    private val storage = PreferencesModule().providePreferenceStorage(ApplicationProvider.getApplicationContext())

    @Test
    fun aFreshStoreGivesTheDefaults() = runBlocking {
        assertEquals(12f, storage.fontSize.first())
        assertEquals(true, storage.justificationOn.first())
        assertEquals(Theme.SYSTEM, storage.selectedTheme.first())
        assertEquals(false, storage.sortByFavorites.first())
        assertEquals("", storage.favoritesLecturesIDList.first())
        assertEquals(false, storage.isDarkMode.first())
        assertEquals(true, storage.showAds.first())
        // The ads counter starts at 1, not 0, so after two increments it reads 3.
        assertEquals(1, storage.adsCounter.first())
        assertEquals(false, storage.isPremiumUser.first())
        assertEquals(false, storage.purchasesRestored.first())
    }

    @Test
    fun writtenValuesAreReadBack() = runBlocking {
        storage.setSelectedTheme(Theme.DARK)
        storage.setFontSize(15f)
        storage.setAdsCounter()
        storage.setAdsCounter()
        assertEquals(Theme.DARK, storage.selectedTheme.first())
        assertEquals(15f, storage.fontSize.first())
        assertEquals(3, storage.adsCounter.first())
        // two increments at once both count
        coroutineScope { repeat(2) { launch { storage.setAdsCounter() } } }
        assertEquals(5, storage.adsCounter.first())
    }

    @Test
    fun aFavouriteTogglesInTheDashJoinedList() = runBlocking {
        storage.setFavoriteLecture("26")
        storage.setFavoriteLecture("36")
        // IDs are joined with a dash in the order they were added. Setting an ID that is already
        // present removes it and leaves no stray dash.
        assertEquals("26-36", storage.favoritesLecturesIDList.first())
        storage.setFavoriteLecture("26")
        assertEquals("36", storage.favoritesLecturesIDList.first())
    }
}
