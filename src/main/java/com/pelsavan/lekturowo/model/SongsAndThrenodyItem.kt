/*
 * One entry of songs or threnody; only subtitle may be null.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class SongsAndThrenodyItem(val title: String, val subtitle: String?, val summary: String): Serializable
