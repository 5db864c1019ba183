/* Stand-in for the Qonversion SDK's callbacks (see stubs/com/qonversion/android/sdk/Qonversion.kt). */
package com.qonversion.android.sdk.listeners

import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOfferings

interface QonversionEntitlementsCallback {
    fun onSuccess(entitlements: Map<String, QEntitlement>)
    fun onError(error: QonversionError)
}

interface QonversionOfferingsCallback {
    fun onSuccess(offerings: QOfferings)
    fun onError(error: QonversionError)
}
