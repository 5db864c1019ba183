/*
 * Caches interstitials in a map keyed by ad unit resource id. load() requests both units, each
 * load callback fills its own key, and show removes the ad before displaying it, so each loaded ad
 * is shown at most once. The dismissal callback requests the same unit again, so every unit
 * repeats the cycle of load, show and dismiss.
 */
package com.pelsavan.lekturowo.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.OptIn
import androidx.annotation.StringRes
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.lector.notification.LectorManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Keeps one loaded interstitial for list navigation and one for tests. Showing one pauses the
 * lector and loads the next ad once it is dismissed. It holds no activity: each show gets one.
 */
@OptIn(UnstableApi::class)
class AdMobInterstitial @Inject constructor(
    @ApplicationContext private val context: Context,
    private val lectorManager: LectorManager,
) {
    /**
     * An entry exists only between a successful load and the next show of that unit.
     */
    private val ads = mutableMapOf<Int, InterstitialAd>()

    fun load() {
        load(R.string.interstitial_id)
        load(R.string.interstitial_inside_test)
    }

    fun show(activity: Activity) = show(activity, R.string.interstitial_id)

    fun showInsideTest(activity: Activity) = show(activity, R.string.interstitial_inside_test)

    private fun load(@StringRes adUnit: Int) {
        // The callback captures adUnit, so the result is stored under the key it was requested
        // for.
        InterstitialAd.load(context, context.getString(adUnit), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ads[adUnit] = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed unit gets no entry, so later shows of that unit return early.
                    Log.d("AdMobInterstitial", error.message)
                }
            })
    }

    // An ad that has not loaded yet is skipped.
    private fun show(activity: Activity, @StringRes adUnit: Int) {
        // The ad is removed rather than read, so a second show before the reload finishes finds
        // nothing and returns.
        val ad = ads.remove(adUnit) ?: return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = load(adUnit)
        }
        lectorManager.exoPlayer?.pause()
        ad.show(activity)
    }
}
