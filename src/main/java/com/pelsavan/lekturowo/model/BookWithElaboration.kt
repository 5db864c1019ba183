/*
 * Adds non-null intro and summary text to the book fields; the generated equals compares the
 * lectorSchedule array by reference, not by its contents.
 */
package com.pelsavan.lekturowo.model

data class BookWithElaboration (
    override val id: Int,
    override val title: String,
    override val author: String,
    override val lectureType: Int,
    override val isObligatory: Boolean,
    override val level: Int,
    override val lector: String?,
    override val lectorDemo: String?,
    override val lectorSchedule: Array<LectorSchedule>,
    val intro: String,
    val summary: String
) : LectureInterface
