/*
 * Turns Qonversion product data into Polish display text: names for subscription periods and
 * trials, and an approximate daily price. amountPerDay builds that price from days() and the store
 * price in micros, rounded by Float.format.
 */
package com.pelsavan.lekturowo.helpers.extensions

import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductDuration
import com.qonversion.android.sdk.dto.products.QTrialDuration

/**
 * Returns null when the product has no duration. Price micros are divided by 1,000,000. For
 * example, 29990000 micros over Monthly's 30 days gives "~1.0/dzień".
 */
fun QProduct.amountPerDay(): String? {
    // The elvis inside the argument list returns from amountPerDay itself when duration is null,
    // while a missing skuDetail or micros only makes the amount null.
    return getAmountPerDay(this.duration?.days() ?: return null, this.skuDetail?.priceAmountMicros?.toDouble()?.div(1000000))
}

/**
 * days comes from days(), which is never zero. A null amount means no price is known.
 */
private fun getAmountPerDay(days: Int, amount: Double?): String? {
    // For 14.99 over Weekly's 7 days, 2.1414… rounds to 2.14 and gives "~2.14/dzień".
    return if (amount != null) "~${(amount / days).toFloat().format(2)}/dzień" else null
}

fun QProductDuration.localizedName(): String {
    // The when is exhaustive with no else, so a new SDK duration fails compilation here and in
    // days() until it is mapped.
    return when (this) {
        QProductDuration.Weekly -> "Tydzień"
        QProductDuration.Monthly -> "Miesiąc"
        QProductDuration.ThreeMonthly -> "3 miesiące"
        QProductDuration.SixMonthly -> "6 miesięcy"
        QProductDuration.Annual -> "Rok"
    }
}

fun QTrialDuration.localizedName(): String {
    // This when has the same exhaustive form. Other, NotAvailable and Unknown still get labels,
    // though exist() treats them as no trial.
    return when (this) {
        QTrialDuration.NotAvailable -> "Brak"
        QTrialDuration.Unknown -> "Nieznane"
        QTrialDuration.ThreeDays -> "3 dni próbne"
        QTrialDuration.Week -> "Tydzień próbny"
        QTrialDuration.TwoWeeks -> "2 tygodnie próbne"
        QTrialDuration.Month -> "Miesiąc próbny"
        QTrialDuration.TwoMonths -> "2 miesiące próbne"
        QTrialDuration.ThreeMonths -> "3 miesiące próbne"
        QTrialDuration.SixMonths -> "6 miesięcy próbnych"
        QTrialDuration.Year -> "Rok próbny"
        QTrialDuration.Other -> "Inny"
    }
}

/**
 * True only for a concrete trial length. Other counts as not concrete.
 */
fun QTrialDuration.exist(): Boolean = this != QTrialDuration.NotAvailable && this != QTrialDuration.Unknown && this != QTrialDuration.Other

/**
 * Approximate lengths: a month counts as 30 days and a year as 365.
 */
fun QProductDuration.days(): Int {
    // These values are the divisor in getAmountPerDay, so each must stay above zero.
    return when (this) {
        QProductDuration.Weekly -> 7
        QProductDuration.Monthly -> 30
        QProductDuration.ThreeMonthly -> 90
        QProductDuration.SixMonthly -> 180
        QProductDuration.Annual -> 365
    }
}
