/*
 * Runs a premium subscription dialog: on creation it loads the main offering's products through
 * the Qonversion SDK, keeps the product the user has chosen, and runs purchase and restore flows
 * for it. SDK callbacks write results into Compose state (the dialog state and the selected
 * product) or emit one-off toast events. Entitlement results are saved through PreferenceStorage,
 * and the saved premium flag is read back as isPremiumUser. The last fetched products are cached
 * so that the dialog can show the product list again after a purchase or restore ends.
 */
package com.pelsavan.lekturowo.ui.premium

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.helpers.extensions.localizedDescription
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PremiumViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage
): ViewModel() {
    /**
     * Started eagerly with false as its first value, so readers see false until the storage flow
     * emits.
     */
    val isPremiumUser: StateFlow<Boolean> = preferenceStorage.isPremiumUser
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Events
    private val _premiumDialogEvent = MutableSharedFlow<PremiumDialogEvent>()
    /**
     * Default MutableSharedFlow has no replay or buffer, so a toast emitted while nothing collects
     * is dropped.
     */
    val premiumDialogEvent: SharedFlow<PremiumDialogEvent> = _premiumDialogEvent

    // State
    private val _premiumDialogState = mutableStateOf<PremiumDialogState>(PremiumDialogState.Loading)
    /**
     * Moves from Loading to Success or Error after a fetch, and back to Loading while a purchase
     * or restore runs.
     */
    val premiumDialogState: State<PremiumDialogState> = _premiumDialogState

    private val _selectedProduct = mutableStateOf<QProduct?>(null)
    /**
     * Stays null until the offering loads or the UI picks a product, and purchaseSubscription does
     * nothing while it is null.
     */
    val selectedProduct: State<QProduct?> = _selectedProduct

    /**
     * Fixed labels for the UI; nothing in this class changes them.
     */
    private val _benefits = mutableStateOf(listOf(
        "Lektor streszczeń*",
        "Mapa myśli z epok literackich",
        "Zaznaczanie tekstu opracowań",
        "Wyłączenie reklam"
    )
    )
    val benefits: State<List<String>> = _benefits

    /**
     * Stays empty if the fetch failed or returned no products, and then showProductsList reports
     * an error instead of a list.
     */
    private var listOfProducts: List<QProduct> = emptyList()

    /**
     * State writes go through viewModelScope, which runs on the main dispatcher, so callbacks from
     * any thread update Compose state there.
     */
    fun fetchOffer() {
        viewModelScope.launch {
            _premiumDialogState.value = PremiumDialogState.Loading
        }
        Qonversion.sharedInstance.offerings(object : QonversionOfferingsCallback {
            override fun onError(error: QonversionError) {
                viewModelScope.launch {
                    _premiumDialogState.value = PremiumDialogState.Error(
                        error.code.name, error.localizedDescription()
                    )
                }
            }
            override fun onSuccess(offerings: QOfferings) {
                // Only the offering marked as main is used, and any other offerings are ignored.
                val mainOffer = offerings.main
                viewModelScope.launch {
                    if (mainOffer != null && mainOffer.products.isNotEmpty()) {
                        _premiumDialogState.value = PremiumDialogState.Success(mainOffer.products)
                        // Prefer the monthly product, otherwise fall back to the first one
                        mainOffer.products.firstOrNull { it.duration == QProductDuration.Monthly }?.let {
                            _selectedProduct.value = it
                        } ?: run {
                            // Example: products [annual, weekly] have no monthly entry, so annual
                            // is selected because it comes first.
                            _selectedProduct.value = mainOffer.products.first()
                        }
                        // The cache is filled only here, so later purchases and restores return to
                        // this list.
                        listOfProducts = mainOffer.products
                    } else {
                        // Uses the same code and message as showProductsList for an empty cache.
                        _premiumDialogState.value = PremiumDialogState.Error(
                            "EmptyProductsList", "Lista produktów jest pusta, prosimy spróbować ponownie."
                        )
                    }
                }
            }
        })
    }

    /**
     * The product is not checked against the fetched list, so any product passed in becomes the
     * purchase target.
     */
    fun updateSelectedProduct(product: QProduct) {
        _selectedProduct.value = product
    }

    /**
     * A null activity or a missing selection returns without leaving the current state.
     */
    fun purchaseSubscription(activity: Activity?) {
        activity ?: return
        _selectedProduct.value?.let { product ->
            _premiumDialogState.value = PremiumDialogState.Loading
            Qonversion.sharedInstance.purchase(
                activity, product,
                object : QonversionEntitlementsCallback {
                    override fun onError(error: QonversionError) {
                        // Runs on every error so the dialog leaves Loading. For an owned product,
                        // restorePurchases sets Loading again until the restore ends.
                        showProductsList()
                        // An already owned product is restored instead of being reported
                        if (error.code == QonversionErrorCode.ProductAlreadyOwned) {
                            restorePurchases()
                        }
                        // Cancelled purchases are ignored, other errors are shown to the user
                        else if (error.code != QonversionErrorCode.CanceledPurchase) {
                            viewModelScope.launch {
                                _premiumDialogEvent.emit(PremiumDialogEvent.ShowToast(
                                    "${error.code.name}: ${error.localizedDescription()}")
                                )
                            }
                        }
                    }
                    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                        showProductsList()
                        // Only the "premium" key is read, and if it is absent the stored flag
                        // stays unchanged.
                        val entitlement = entitlements["premium"]
                        // Purchase was successful and the new entitlement has been returned
                        if (entitlement != null) {
                            // An entitlement that is present but inactive stores false.
                            updatePermissions(entitlement.isActive)
                        }
                    }
                }
            )
        }
    }

    /**
     * Also reached from the purchase error path when the product is already owned.
     */
    fun restorePurchases() {
        _premiumDialogState.value = PremiumDialogState.Loading
        Qonversion.sharedInstance.restore(
            object : QonversionEntitlementsCallback {
                override fun onError(error: QonversionError) {
                    showProductsList()
                    if (error.code != QonversionErrorCode.CanceledPurchase) {
                        viewModelScope.launch {
                            _premiumDialogEvent.emit(PremiumDialogEvent.ShowToast(
                                "${error.code.name}: ${error.localizedDescription()}")
                            )
                        }
                    }
                }
                override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                    showProductsList()
                    // Previous purchases have been restored and the new entitlement has been returned
                    val noAdsEntitlement = entitlements["no_ads"]
                    val premiumEntitlement = entitlements["premium"]

                    viewModelScope.launch {
                        // setShowAds(false) runs whenever the "no_ads" key exists, whatever that
                        // entitlement's isActive value is.
                        if (noAdsEntitlement != null) {
                            preferenceStorage.setShowAds(false)
                        }
                        if (premiumEntitlement != null) {
                            updatePermissions(premiumEntitlement.isActive)
                        }
                        // A toast is emitted after every successful restore. Example: "premium"
                        // present but inactive stores false and shows the no-subscription message.
                        _premiumDialogEvent.emit(
                            PremiumDialogEvent.ShowToast(
                                if(premiumEntitlement != null && premiumEntitlement.isActive)
                                    "Przywrócono uprawnienia."
                                else
                                    "Niestety nie posiadasz wykupionej subskrypcji."
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * The write is fire-and-forget, and isPremiumUser changes only after the storage flow emits
     * the new value.
     */
    private fun updatePermissions(isPremium: Boolean) {
        viewModelScope.launch {
            preferenceStorage.setIsPremiumUser(isPremium)
        }
    }

    private fun showProductsList() {
        viewModelScope.launch {
            // Example: if the first fetch failed, a purchase error leaves the dialog on this error
            // instead of a list.
            if (listOfProducts.isEmpty()) {
                _premiumDialogState.value = PremiumDialogState.Error(
                    "EmptyProductsList",
                    "Lista produktów jest pusta, prosimy spróbować ponownie."
                )
            } else {
                _premiumDialogState.value = PremiumDialogState.Success(listOfProducts)
            }
        }
    }

    /**
     * The fetch starts as soon as the ViewModel is created, so the UI first sees Loading.
     */
    init { fetchOffer() }

}
