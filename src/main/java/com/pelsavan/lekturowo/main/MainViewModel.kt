/*
 * Exposes stored preferences as StateFlows that start collecting at once and hold fixed fallback
 * values until storage emits. It forwards font size, justification and premium status to
 * TextSpecProvider whenever they change. On creation it reads a stored flag once and then either
 * restores purchases or checks entitlements through Qonversion. Results from either call are
 * written back to PreferenceStorage, and from there they reach the StateFlows above.
 */
package com.pelsavan.lekturowo.main

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.pelsavan.lekturowo.data.PreferenceStorage
import com.pelsavan.lekturowo.providers.TextSpecProvider
import com.pelsavan.lekturowo.ui.theme.Theme
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel
@Inject constructor(
    private val preferenceStorage: PreferenceStorage,
) : ViewModel() {

    // With SharingStarted.Eagerly, collection begins when the ViewModel is created, so readers see
    // Theme.SYSTEM only until storage emits its first value.
    val theme
        = preferenceStorage.selectedTheme.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Theme.SYSTEM
        )

    val showAds = preferenceStorage.showAds.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true
    )

    val adsCounter = preferenceStorage.adsCounter.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        1
    )

    val isPremiumUser = preferenceStorage.isPremiumUser.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    val fontSize = preferenceStorage.fontSize.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        12.0f
    )

    val justificationOn = preferenceStorage.justificationOn.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true
    )

    init {
        // Each collector gets its own coroutine because collect on a StateFlow never returns, so a
        // second collect in the same coroutine would never start.
        viewModelScope.launch {
            fontSize.collect {
                TextSpecProvider.updateFontSize(it)
            }
        }
        viewModelScope.launch {
            justificationOn.collect {
                TextSpecProvider.updateJustificationOn(it)
            }
        }
        viewModelScope.launch {
            isPremiumUser.collect {
                TextSpecProvider.updateIsPremiumUser(it)
            }
        }
        // Purchases are restored once; afterwards only the entitlements are checked
        viewModelScope.launch {
            // first() reads only the current stored value, so later changes to the flag do not
            // start another restore or check.
            if (preferenceStorage.purchasesRestored.first())
                checkPermissions()
            else
                restorePurchases()
        }
    }

    // The counter's new value is decided by PreferenceStorage, and adsCounter picks it up through
    // its flow.
    fun updateAdsCounter() {
        viewModelScope.launch {
            preferenceStorage.setAdsCounter()
        }
    }

    private fun restorePurchases() {
        Qonversion.sharedInstance.restore(
            object : QonversionEntitlementsCallback {
            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                // A missing key leaves the stored value unchanged. If "no_ads" is present at all,
                // ads are turned off without checking isActive, while "premium" stores isActive
                // and so can set it to false.
                val noAds = entitlements["no_ads"]
                val premium = entitlements["premium"]
                viewModelScope.launch {
                    // The flag is set even when neither entitlement exists, so later launches go
                    // to checkPermissions.
                    preferenceStorage.setPurchasesRestored(true)
                    if (noAds != null) preferenceStorage.setShowAds(false)
                    if (premium != null) preferenceStorage.setIsPremiumUser(premium.isActive)
                }
            }

            // Every failure schedules another attempt, so restoring repeats until one call
            // succeeds.
            override fun onError(error: QonversionError) {
                Log.d("restorePurchases", "${error.code.name}:${error.description}:${error.additionalMessage}")
                // Retry after 15 seconds
                Timer().schedule(15000) { restorePurchases() }
            }
        })
    }

    // Unlike restorePurchases, this leaves the restored flag untouched, and its errors are only
    // logged and never retried.
    private fun checkPermissions() {
        Qonversion.sharedInstance.checkEntitlements(
            object : QonversionEntitlementsCallback {
                override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                    val noAds = entitlements["no_ads"]
                    val premium = entitlements["premium"]
                    viewModelScope.launch {
                        if (noAds != null) preferenceStorage.setShowAds(false)
                        if (premium != null) preferenceStorage.setIsPremiumUser(premium.isActive)
                    }
                }

                override fun onError(error: QonversionError) {
                    Log.d("checkPermissions", "${error.code.name}:${error.description}:${error.additionalMessage}")
                }
            })
    }
}
