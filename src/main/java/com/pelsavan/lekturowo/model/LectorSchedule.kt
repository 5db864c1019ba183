package com.pelsavan.lekturowo.model

/**
 * Entries are equal only when both title and time match.
 */
data class LectorSchedule(val title: String, val time: Long)
