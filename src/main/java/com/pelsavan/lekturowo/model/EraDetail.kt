/*
 * A title and summary pair, Serializable so it can be stored in a Bundle.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class EraDetail(
    val title: String,
    val summary: String
) : Serializable
