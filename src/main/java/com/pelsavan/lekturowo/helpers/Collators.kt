/*
 * Holds one shared Collator that orders strings by Polish rules.
 */
package com.pelsavan.lekturowo.helpers

import java.text.Collator
import java.util.Locale

object Collators {
    val polish: Collator = Collator.getInstance(Locale("pl", "PL"))
}
