/*
 * Stand-in for the Qonversion billing SDK, which no registry here serves. Billing is not rebuilt:
 * this answers unpaid. Offerings come from the stand-in's own small catalogue, a purchase fails
 * with a billing error, and restore and checkEntitlements find no entitlement unless a test has
 * granted one through grantEntitlement (nothing under src/main calls it). Callbacks run on the main
 * thread, after the call returns.
 */
package com.qonversion.android.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.qonversion.android.sdk.dto.products.QTrialDuration
import com.qonversion.android.sdk.dto.products.SkuDetails
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback

class Qonversion private constructor() {
    private val mainThread = Handler(Looper.getMainLooper())
    private val granted = mutableSetOf<String>()

    fun offerings(callback: QonversionOfferingsCallback) {
        // Qonversion fetches offerings from its backend, and that can fail; this one always
        // succeeds.
        mainThread.post { callback.onSuccess(QOfferings(main = QOffering(catalogue))) }
    }

    /**
     * Qonversion would start the Play billing flow in the given activity; here the activity and
     * the product go unused.
     */
    fun purchase(activity: Activity, product: QProduct, callback: QonversionEntitlementsCallback) {
        mainThread.post {
            callback.onError(
                QonversionError(QonversionErrorCode.BillingUnavailable, "No billing service in this build: nothing was bought.")
            )
        }
    }

    /**
     * Qonversion's restore queries the store's purchases; here nothing is asked of any store.
     */
    fun restore(callback: QonversionEntitlementsCallback) {
        mainThread.post { callback.onSuccess(entitlements()) }
    }

    fun checkEntitlements(callback: QonversionEntitlementsCallback) {
        mainThread.post { callback.onSuccess(entitlements()) }
    }

    /** Test-only: the next restore or check reports [id] as an active entitlement. */
    fun grantEntitlement(id: String) {
        granted += id
    }

    private fun entitlements(): Map<String, QEntitlement> = granted.associateWith { QEntitlement(isActive = true) }

    companion object {
        private var instance: Qonversion? = null

        val sharedInstance: Qonversion
            get() = instance ?: throw IllegalStateException("Qonversion.initialize was not called")

        fun initialize(context: Context): Qonversion = Qonversion().also { instance = it }

        private val catalogue = listOf(
            QProduct(QProductDuration.Weekly, QTrialDuration.NotAvailable, "7,99 zł", SkuDetails(7_990_000)),
            QProduct(QProductDuration.Monthly, QTrialDuration.Week, "19,99 zł", SkuDetails(19_990_000)),
            QProduct(QProductDuration.Annual, QTrialDuration.NotAvailable, "149,99 zł", SkuDetails(149_990_000)),
        )
    }
}
