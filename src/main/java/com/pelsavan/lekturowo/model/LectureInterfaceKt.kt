package com.pelsavan.lekturowo.model

import com.pelsavan.lekturowo.helpers.Collators
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader

fun LectureInterface.toLectureHeader(): LectureHeader = LectureHeader(
    title = title,
    author = author,
    imageRes = getImageRes()
)

/**
 * Sorts by title with Collators.polish rather than plain string order, returning a new list.
 */
fun Iterable<LectureInterface>.sortByPolishLetters(): List<LectureInterface> = sortedWith(compareBy(Collators.polish) { it.title })
