/* Stand-in for the Qonversion SDK's offerings (see stubs/com/qonversion/android/sdk/Qonversion.kt). */
package com.qonversion.android.sdk.dto.offerings

import com.qonversion.android.sdk.dto.products.QProduct

class QOfferings(val main: QOffering?)

class QOffering(val products: List<QProduct>)
