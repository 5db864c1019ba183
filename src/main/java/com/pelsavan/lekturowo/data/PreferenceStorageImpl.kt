package com.pelsavan.lekturowo.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.pelsavan.lekturowo.ui.theme.Theme
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Each getter flow emits again whenever any stored preference changes, and each setter writes a
 * single key through DataStore.
 */
@Singleton
class PreferenceStorageImpl @Inject constructor(private val dataStore: DataStore<Preferences>) :
    PreferenceStorage {

    /**
     * Every getter reads through its Flow class of this package, which gives the key's default
     * while the key is absent.
     */
    override val fontSize: Flow<Float>
        get() = FontSizeFlow(dataStore.data)

    override suspend fun setFontSize(fontSize: Float) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.fontSize] = fontSize
        }
    }

    override val justificationOn: Flow<Boolean>
        get() = JustificationOnFlow(dataStore.data)

    override suspend fun setJustificationOn(isOn: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.justificationOn] = isOn
        }
    }

    override val selectedTheme: Flow<Theme>
        get() = SelectedThemeFlow(dataStore.data)

    override suspend fun setSelectedTheme(theme: Theme) {
        dataStore.edit { preferences ->
            preferences.setSelectedTheme(theme)
        }
    }

    override val sortByFavorites: Flow<Boolean>
        get() = SortByFavoritesFlow(dataStore.data)

    override suspend fun setSortByFavorites(sortByFavorites: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.sortByFavorites] = sortByFavorites
        }
    }

    override val favoritesLecturesIDList: Flow<String>
        get() = FavoritesLecturesIdListFlow(dataStore.data)

    // Toggles the lecture ID in the dash-separated favorites list.
    override suspend fun setFavoriteLecture(favoriteLectureID: String) {
        // IDs are stored as one dash-joined string, so an ID containing "-" would be split into
        // separate entries on the next read. The list is read inside the edit, so two toggles made
        // at once both count.
        dataStore.edit { preferences ->
            val favoritesLecturesIDList =
                preferences[PreferenceKeys.favoritesLecturesIDList]?.split("-")?.toMutableList()

            favoritesLecturesIDList?.let {
                // The contains check guards the add, so an ID appears at most once. Toggling "7" on
                // "3-7" stores "3", and toggling "9" stores "3-7-9".
                if (!it.contains(favoriteLectureID)) {
                    it.add(favoriteLectureID)

                    val favorites = it.joinToString("-")
                    preferences[PreferenceKeys.favoritesLecturesIDList] = favorites
                } else {
                    it.remove(favoriteLectureID)
                    val favorites = it.joinToString("-")

                    preferences[PreferenceKeys.favoritesLecturesIDList] = favorites
                }
            } ?: run {
                // With no list stored yet, the ID alone becomes the list.
                preferences[PreferenceKeys.favoritesLecturesIDList] = favoriteLectureID
            }
        }
    }

    override val isDarkMode: Flow<Boolean>
        get() = IsDarkModeFlow(dataStore.data)

    override suspend fun setIsDarkMode(isDarkMode: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isDarkMode] = isDarkMode
        }
    }

    override val showAds: Flow<Boolean>
        get() = PreferenceStorageShowAdsFlow(dataStore.data)

    override suspend fun setShowAds(showAds: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.showAds] = showAds
        }
    }

    override val adsCounter: Flow<Int>
        get() = PreferenceStorageAdsCounterFlow(dataStore.data)

    override suspend fun setAdsCounter() {
        // Reads the current count inside the edit and writes it back plus one, so 4 becomes 5 and
        // two calls at once add two; an unset counter reads as 1, as in its flow.
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.adsCounter] = (preferences[PreferenceKeys.adsCounter] ?: 1) + 1
        }
    }

    override val isPremiumUser: Flow<Boolean>
        get() = PreferenceStoragePremiumFlow(dataStore.data)

    override suspend fun setIsPremiumUser(isPremium: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.isPremiumUser] = isPremium
        }
    }

    override val purchasesRestored: Flow<Boolean>
        get() = PurchasesRestoredFlow(dataStore.data)

    override suspend fun setPurchasesRestored(purchasesRestored: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.purchasesRestored] = purchasesRestored
        }
    }
}
