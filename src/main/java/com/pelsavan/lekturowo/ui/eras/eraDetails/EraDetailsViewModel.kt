/*
 * Supplies the era details screen by looking up the era from the eraID argument in saved state. It
 * exposes dark-mode and premium flags from preference storage. navigateToMindMap reads the premium
 * flag to choose between opening the mind map PDF and showing the premium dialog.
 */
package com.pelsavan.lekturowo.ui.eras.eraDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.helpers.StorageEndpoint
import com.pelsavan.lekturowo.model.Era
import com.pelsavan.lekturowo.providers.resources.ErasProvider
import com.pelsavan.lekturowo.ui.destinations.PDFViewerDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EraDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val erasProvider: ErasProvider,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    val isDarkMode = preferenceStorage
        .isDarkMode
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    /**
     * Started eagerly with false, so until storage emits, every user is treated as non-premium.
     */
    val isPremiumUser = preferenceStorage
        .isPremiumUser
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    /**
     * Looked up anew on each call; null when the eraID key is absent, otherwise whatever the
     * provider returns for that ID.
     */
    fun getEra(): Era? =
        savedStateHandle
            .get<Int>("eraID")
            ?.let {
                erasProvider.getEra(it)
            }

    /**
     * The mind map is a premium feature: premium users get the era's PDF, others the premium dialog.
     */
    fun navigateToMindMap(navigator: DestinationsNavigator, era: Era) {
        if (isPremiumUser.value) {
            // The era's mindMap is used as a storage object key and turned into a signed URL
            // before the viewer opens.
            navigator.navigate(PDFViewerDestination(StorageEndpoint.signedUrl(objectKey = era.mindMap)))
        } else {
            PremiumDialogHelper.showDialog()
        }
    }
}
