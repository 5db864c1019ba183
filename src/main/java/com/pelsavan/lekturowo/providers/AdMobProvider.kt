/*
 * Global holder for two ad-showing callbacks: init stores them, and showAd or showAdInsideTest
 * runs the matching one, doing nothing until init has been called.
 */
package com.pelsavan.lekturowo.providers

object AdMobProvider {
    private var showInterstitialAd : (() -> Unit)? = null
    private var showInterstitialAdInsideTest : (() -> Unit)? = null

    fun init(showInterAd : () -> Unit, showInterAdInsideTest : () -> Unit){
        showInterstitialAd = showInterAd
        showInterstitialAdInsideTest = showInterAdInsideTest
    }

    fun showAd() {
        showInterstitialAd?.invoke()
    }

    fun showAdInsideTest() {
        showInterstitialAdInsideTest?.invoke()
    }

}
