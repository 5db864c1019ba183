@file:JvmName("PreferenceKeysKt")

package com.pelsavan.lekturowo.data

// The favorites list is stored as lecture IDs joined with "-".
fun String.containLectureID(lectureID: String): Boolean = this.split("-").contains(lectureID)
