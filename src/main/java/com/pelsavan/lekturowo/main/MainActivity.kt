/*
 * Hosts the whole Compose UI in one activity. It hands ad callbacks to AdMobProvider, starts ad
 * loading, and sets themed content with the tab bar above the navigation host. The callbacks read
 * MainViewModel state each time they run, so a change to premium or ad settings applies to the
 * next call.
 */
package com.pelsavan.lekturowo.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.pelsavan.lekturowo.ads.AdMobInterstitial
import com.pelsavan.lekturowo.providers.AdMobProvider
import com.pelsavan.lekturowo.ui.NavGraphs
import com.pelsavan.lekturowo.ui.components.topBars.ClassicTabBar
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme
import com.pelsavan.lekturowo.ui.theme.Theme
import com.ramcosta.composedestinations.DestinationsNavHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// Every AD_INTERVAL-th list navigation shows an interstitial.
private const val AD_INTERVAL = 3

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var adMobInterstitial: AdMobInterstitial

    private val vm: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Premium users and users with the "no_ads" entitlement see no ads.
        AdMobProvider.init(
            showInterAd = {
                if (vm.showAds.value && !vm.isPremiumUser.value) {
                    // The counter is tested before updateAdsCounter, so an ad is tried at
                    // multiples of 3 such as 0, 3 and 6. If that ad has not loaded yet it is
                    // skipped, but the counter still advances. With ads off, the counter does not
                    // move.
                    if (vm.adsCounter.value % AD_INTERVAL == 0) adMobInterstitial.show(this)
                    vm.updateAdsCounter()
                }
            },
            showInterAdInsideTest = {
                if (vm.showAds.value && !vm.isPremiumUser.value) adMobInterstitial.showInsideTest(this)
            },
        )
        // A show that comes before an ad arrives does nothing, since AdMobInterstitial skips units
        // with no loaded ad.
        adMobInterstitial.load()

        setContent {
            val theme by vm.theme.collectAsState()
            // Dark mode follows the system only for Theme.SYSTEM; DARK forces it on.
            LekturowoTheme(
                theme = theme,
                isDarkMode = theme == Theme.DARK || (theme == Theme.SYSTEM && isSystemInDarkTheme()),
            ) {
                Column {
                    ClassicTabBar()
                    DestinationsNavHost(navGraph = NavGraphs.root)
                }
            }
        }
    }
}
