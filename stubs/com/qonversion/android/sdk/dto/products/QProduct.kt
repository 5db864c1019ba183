/* Stand-in for the Qonversion SDK's products (see stubs/com/qonversion/android/sdk/Qonversion.kt). */
package com.qonversion.android.sdk.dto.products

class QProduct(
    val duration: QProductDuration?,
    val trialDuration: QTrialDuration,
    val prettyPrice: String,
    val skuDetail: SkuDetails?,
)

/** The store's price of a product, in millionths of the currency unit. */
class SkuDetails(val priceAmountMicros: Long)

enum class QProductDuration { Weekly, Monthly, ThreeMonthly, SixMonthly, Annual }

enum class QTrialDuration { NotAvailable, Unknown, ThreeDays, Week, TwoWeeks, Month, TwoMonths, ThreeMonths, SixMonths, Year, Other }
