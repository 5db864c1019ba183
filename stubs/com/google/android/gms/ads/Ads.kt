/*
 * Stand-in for Google Mobile Ads (ads are not rebuilt here): requests carry no targeting, and the
 * interstitial of interstitial/InterstitialAd.kt loads at once, shows a plain full-screen "Reklama"
 * window and is dismissed on the next turn of the main thread.
 */
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val message: String)

/**
 * Unlike the SDK class, this has no failed-to-show, impression or click callbacks.
 */
abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}
