/*
 * Holds one book lecture: the LectureInterface fields plus intro, summary, schedule and heroes
 * text, and can shorten itself to a BookShort.
 */
package com.pelsavan.lekturowo.model

data class Book(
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
    val summary: String,
    val schedule: String,
    val heroes: String
) : LectureInterface {
    /**
     * Passes the nine interface fields to BookShort by position, so their order must match its
     * constructor; intro, summary, schedule and heroes are dropped.
     */
    fun toBookShort(): BookShort {
        return BookShort(
            id,
            title,
            author,
            lectureType,
            isObligatory,
            level,
            lector,
            lectorDemo,
            lectorSchedule
        )
    }
}
