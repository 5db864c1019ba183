/*
 * Adds intro, summary and heroes text to the book fields; here lectorSchedule is nullable, so
 * readers must handle an absent schedule.
 */
package com.pelsavan.lekturowo.model

data class BookWithoutSchedule (
    override val id: Int,
    override val title: String,
    override val author: String,
    override val lectureType: Int,
    override val isObligatory: Boolean,
    override val level: Int,
    override val lector: String?,
    override val lectorDemo: String?,
    override val lectorSchedule: Array<LectorSchedule>?,
    val intro: String,
    val summary: String,
    val heroes: String
) : LectureInterface
