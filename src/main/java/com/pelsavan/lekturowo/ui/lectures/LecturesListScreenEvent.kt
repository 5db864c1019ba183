/*
 * Requests to start a reading, one variant per kind of model object, each carrying the item to
 * start; being data classes, two events are equal when their carried items are equal.
 */
package com.pelsavan.lekturowo.ui.lectures

import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.mythology.Myth

/**
 * Every subtype is declared here because the class is sealed, so a when expression over an event
 * covers all seven cases without an else branch, and adding a variant makes such expressions fail
 * to compile until they handle it.
 */
sealed class LecturesListScreenEvent {
    data class StartBible(val bible: Bible) : LecturesListScreenEvent()
    data class StartBook(val book: Book) : LecturesListScreenEvent()
    data class StartBookWithElaboration(val bookWithElaboration: BookWithElaboration) : LecturesListScreenEvent()
    data class StartBookWithoutSchedule(val bookWithoutSchedule: BookWithoutSchedule) : LecturesListScreenEvent()
    data class StartMyth(val myth: Myth) : LecturesListScreenEvent()
    data class StartParliamentarySermons(val parliamentarySermons: ParliamentarySermons) : LecturesListScreenEvent()
    data class StartSongsAndThrenody(val songsAndThrenody: SongsAndThrenody) : LecturesListScreenEvent()
}
