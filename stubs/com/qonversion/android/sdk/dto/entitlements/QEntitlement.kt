/* Stand-in for the Qonversion SDK's entitlement (see stubs/com/qonversion/android/sdk/Qonversion.kt). */
package com.qonversion.android.sdk.dto.entitlements

/**
 * Only isActive is kept; Qonversion's entitlement also carries an id and dates.
 */
class QEntitlement(val isActive: Boolean)
