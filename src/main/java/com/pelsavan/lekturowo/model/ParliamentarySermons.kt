/*
 * Implements LectureInterface for a lecture that carries an intro and a Sermon array. It narrows
 * lectorSchedule to a non-null array.
 */
package com.pelsavan.lekturowo.model

data class ParliamentarySermons(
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
    val sermons: Array<Sermon>
) : LectureInterface
