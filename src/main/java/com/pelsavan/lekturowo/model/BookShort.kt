/*
 * Carries one book's LectureInterface fields and nothing more; lector and lectorDemo may be null,
 * but the schedule array may not.
 */
package com.pelsavan.lekturowo.model

data class BookShort (
    override val id: Int,
    override val title: String,
    override val author: String,
    override val lectureType: Int,
    override val isObligatory: Boolean,
    override val level: Int,
    override val lector: String?,
    override val lectorDemo: String?,
    override val lectorSchedule: Array<LectorSchedule>
) : LectureInterface
