/*
 * Holds one myth's title, localization and summary, and supports Java serialization.
 */
package com.pelsavan.lekturowo.model.mythology

import java.io.Serializable

data class MythItem(
        val title: String,
        val localization: String,
        val summary: String
) : Serializable
