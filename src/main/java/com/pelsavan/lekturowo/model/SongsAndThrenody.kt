/*
 * Lecture model that pairs a biography with two parallel sections, songs and threnody, each having
 * its own title, intro and item array, alongside the LectureInterface fields.
 */
package com.pelsavan.lekturowo.model

/**
 * Since songs, threnody and lectorSchedule are arrays, the generated equals and hashCode compare
 * them by reference, not contents; lector and lectorDemo may be null.
 */
data class SongsAndThrenody(override val id: Int, override val title: String, override val author: String,
                            override val lectureType: Int, override val isObligatory: Boolean, override val level: Int,
                            override val lector: String?, override val lectorDemo: String?,
                            override val lectorSchedule: Array<LectorSchedule>,
                            val biography: String,
                            val songsTitle: String, val songsIntro: String, val songs: Array<SongsAndThrenodyItem>,
                            val threnodyTitle: String, val threnodyIntro: String, val threnody: Array<SongsAndThrenodyItem>)
    : LectureInterface
