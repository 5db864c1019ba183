/*
 * Holds one Bible lecture: the shared LectureInterface fields, then intro and biography text, a
 * titled parables section and a titled books section.
 */
package com.pelsavan.lekturowo.model

/**
 * As a data class, its generated equals and hashCode compare each Array field by reference, not by
 * content.
 */
data class Bible(
    override val id: Int,
    override val title: String,
    override val author: String,
    override val lectureType: Int,
    override val isObligatory: Boolean,
    override val level: Int,
    override val lector: String,
    override val lectorDemo: String,
    override val lectorSchedule: Array<LectorSchedule>,
    val intro: String,
    val biography: String,
    val parablesTitle: String,
    val parablesIntro: String,
    val parables: Array<Parable>,
    val booksTitle: String,
    val booksIntro: String,
    val books: Array<Psalterium>
) : LectureInterface
