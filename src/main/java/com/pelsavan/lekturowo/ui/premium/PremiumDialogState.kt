/*
 * Sealed state for the premium dialog: loading, an error with code name and description, or loaded
 * Qonversion products.
 */
package com.pelsavan.lekturowo.ui.premium

import com.qonversion.android.sdk.dto.products.QProduct

sealed class PremiumDialogState {
    object Loading : PremiumDialogState()
    data class Error(val codeName: String, val description: String) : PremiumDialogState()
    data class Success(val products: List<QProduct>) : PremiumDialogState()
}
