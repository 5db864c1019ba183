/*
 * Title, author and image resource shown at the top of lecture tabs.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails

data class LectureHeader(
    val title: String,
    val author: String,
    val imageRes : Int
)
