/*
 * String helpers for search and links. normalize strips diacritics so that containsLowercase can
 * match text typed with or without them, and asUri turns a nullable string into a Uri or null.
 */
package com.pelsavan.lekturowo.helpers.extensions

import android.net.Uri
import java.text.Normalizer

/**
 * Any exception thrown by Uri.parse yields null instead of propagating.
 */
fun String?.asUri(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Substring test that ignores accents and case. For example, "Żółw".containsLowercase("zol") is
 * true.
 */
fun String.containsLowercase(text: String) = this.normalize().contains(text.normalize(), ignoreCase = true)

/**
 * NFD splits letters like ą into a base letter plus a combining mark, and the regex strips the
 * mark. ł has no such decomposition, so it is mapped to L by hand.
 */
fun String.normalize(): String {
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    val unaccentedRegex = "\\p{InCombiningDiacriticalMarks}".toRegex()

    // Mapping ł to uppercase L still matches lowercase queries, since containsLowercase ignores
    // case.
    return normalized
        .replace(unaccentedRegex, "")
        .replace("ł", "L")
        .replace("Ł", "L")
}
