/*
 * Serializable pair of a title and a Long time value.
 */
package com.pelsavan.lekturowo.model

import java.io.Serializable

data class LectorSchedule(val title: String, val time: Long) : Serializable
