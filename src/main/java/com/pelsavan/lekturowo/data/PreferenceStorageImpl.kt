package com.pelsavan.lekturowo.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.pelsavan.lekturowo.ui.theme.Theme
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Each getter flow emits again whenever any stored preference changes, and each setter writes a
 * single key through DataStore.
 */
@Singleton
class PreferenceStorageImpl @Inject constructor(private val dataStore: DataStore<Preferences>) :
    PreferenceStorage {

    /**
     * Every getter in this class uses !!, so its key must already hold a value before the flow is
     * collected. An absent key makes the flow throw NullPointerException.
     */
    override fun getFontSize() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.fontSize]!!
        }

    override suspend fun setFontSize(fontSize: Float) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.fontSize] = fontSize
        }
    }

    override fun getJustificationOn() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.justificationOn]!!
        }

    override suspend fun setJustificationOn(isOn: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.justificationOn] = isOn
        }
    }

    override fun getSelectedTheme() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.selectedTheme]!!
        }

    override suspend fun setSelectedTheme(theme: Theme) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.selectedTheme] = theme
        }
    }

    override fun getSortByFavorites() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.sortByFavorites]!!
        }

    override suspend fun setSortByFavorites(sortByFavorites: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.sortByFavorites] = sortByFavorites
        }
    }

    override fun getFavoritesLecturesIDList() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.favoritesLecturesIDList]!!
        }

    // Toggles the lecture ID in the dash-separated favorites list.
    override suspend fun setFavoriteLecture(favoriteLectureID: String) {
        // IDs are stored as one dash-joined string, so an ID containing "-" would be split into
        // separate entries on the next read.
        val favoritesLecturesIDList =
            dataStore.data.map { preferences -> preferences[PreferenceKeys.favoritesLecturesIDList] }
                .first()?.split("-")?.toMutableList()

        favoritesLecturesIDList?.let {
            // The contains check guards the add, so an ID appears at most once. Toggling "7" on
            // "3-7" stores "3", and toggling "9" stores "3-7-9".
            if (!it.contains(favoriteLectureID)) {
                it.add(favoriteLectureID)

                val favorites = it.joinToString("-")
                dataStore.edit { preferences ->
                    preferences[PreferenceKeys.favoritesLecturesIDList] = favorites
                }
            } else {
                it.remove(favoriteLectureID)
                val favorites = it.joinToString("-")

                dataStore.edit { preferences ->
                    preferences[PreferenceKeys.favoritesLecturesIDList] = favorites
                }
            }
        } ?: run {
            // With no list stored yet, the ID alone becomes the list.
            dataStore.edit { preferences ->
                preferences[PreferenceKeys.favoritesLecturesIDList] = favoriteLectureID
            }
        }
    }

    override fun isDarkMode() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.isDarkMode]!!
        }

    override suspend fun setIsDarkMode(isDarkMode: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isDarkMode] = isDarkMode
        }
    }

    override fun getShowAds() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.showAds]!!
        }

    override suspend fun setShowAds(showAds: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.showAds] = showAds
        }
    }

    override fun getAdsCounter(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.adsCounter]!!
        }

    override suspend fun setAdsCounter() {
        // Reads the current count and writes it back plus one, so 4 becomes 5. The counter key
        // must be set before this is called.
        val oldValue = getAdsCounter().first()
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.adsCounter] = oldValue + 1
        }
    }

    override fun isPremiumUser() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.isPremiumUser]!!
        }

    override suspend fun setIsPremiumUser(isPremium: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isPremiumUser] = isPremium
        }
    }

    override fun getPurchasesRestored() =
        dataStore.data.map { preferences ->
            preferences[PreferenceKeys.purchasesRestored]!!
        }

    override suspend fun setPurchasesRestored(purchasesRestored: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.purchasesRestored] = purchasesRestored
        }
    }
}
