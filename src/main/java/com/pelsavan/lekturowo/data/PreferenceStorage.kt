/*
 * Defines the contract for the app's persisted settings, where every value is exposed as a Flow
 * that observers collect and changed through a suspending setter.
 */
package com.pelsavan.lekturowo.data

import com.pelsavan.lekturowo.ui.theme.Theme
import kotlinx.coroutines.flow.Flow

interface PreferenceStorage {
    val fontSize: Flow<Float>

    val justificationOn: Flow<Boolean>

    val selectedTheme: Flow<Theme>

    val sortByFavorites: Flow<Boolean>

    val favoritesLecturesIDList: Flow<String>

    val isDarkMode: Flow<Boolean>

    val adsCounter: Flow<Int>

    val showAds: Flow<Boolean>

    val isPremiumUser: Flow<Boolean>

    val purchasesRestored: Flow<Boolean>

    suspend fun setIsPremiumUser(isPremium: Boolean)

    suspend fun setFontSize(fontSize: Float)

    /**
     * Takes no argument, so the implementation alone decides the counter's new value.
     */
    suspend fun setAdsCounter()

    suspend fun setJustificationOn(isOn: Boolean)

    suspend fun setSelectedTheme(theme: Theme)

    suspend fun setSortByFavorites(sortByFavorites: Boolean)

    /**
     * Takes a single lecture ID while favoritesLecturesIDList exposes the whole joined string, so
     * merging the ID into that string is left to the implementation.
     */
    suspend fun setFavoriteLecture(favoriteLectureID: String)

    suspend fun setIsDarkMode(isDarkMode: Boolean)

    suspend fun setShowAds(showAds: Boolean)

    suspend fun setPurchasesRestored(purchasesRestored: Boolean)

}
