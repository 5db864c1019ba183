/*
 * Another title and summary pair, Serializable like EraDetail.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class Parable(
    val title: String,
    val summary: String
) : Serializable
