/*
 * Looks up reading-list entries in JSON resources through the injected JSONProvider, and treats
 * any list resource that comes back null as empty. Shorts come back sorted with
 * sortByPolishLetters. A full entry is found by id across seven resources of different shapes that
 * all share LectureInterface. An example summary is read from the first full book.
 */
package com.pelsavan.lekturowo.providers.resources

import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.BookShort
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.LectureInterface
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.mythology.Myth
import com.pelsavan.lekturowo.model.sortByPolishLetters
import com.pelsavan.lekturowo.providers.JSONProvider
import com.pelsavan.lekturowo.providers.JSONResource
import javax.inject.Inject

class BooksProvider @Inject constructor(
    private val jsonProvider: JSONProvider
) {
    fun getBooksShorts(): List<LectureInterface> {
        // A missing SHORTS resource gives an empty list, which stays empty after sorting.
        val lectures: List<LectureInterface> = jsonProvider.getJSON<Array<BookShort>>(JSONResource.SHORTS)?.toList() ?: listOf()
        return lectures.sortByPolishLetters()
    }

    /**
     * All seven resources are requested on every call, whichever one holds the id.
     */
    fun getLecture(lectureId: Int): LectureInterface {
        val lectures: List<Book> = jsonProvider.getJSON<Array<Book>>(JSONResource.LECTURES)?.toList() ?: listOf()
        val myth: Myth? = jsonProvider.getJSON(JSONResource.MYTH)
        val songsAndThrenody: SongsAndThrenody? = jsonProvider.getJSON(JSONResource.SONGS_AND_THRENODY)
        val bible: Bible? = jsonProvider.getJSON(JSONResource.BIBLE)
        val lecturesWithElaboration: List<BookWithElaboration> =
            jsonProvider.getJSON<Array<BookWithElaboration>>(JSONResource.LECTURES_WITH_ELABORATION)?.toList() ?: listOf()
        val parliamentarySermons: ParliamentarySermons? = jsonProvider.getJSON(JSONResource.PARLIAMENTARY_SERMONS)
        val lecturesWithoutSchedule: List<BookWithoutSchedule> =
            jsonProvider.getJSON<Array<BookWithoutSchedule>>(JSONResource.LECTURES_WITHOUT_SCHEDULE)?.toList() ?: listOf()

        // Lists are joined element by element, while each nullable single object (myth, songs,
        // bible, sermons) is added as one element that may be null, hence the nullable element
        // type. The search follows this order, so if an id appears twice, the entry in lectures
        // wins over later ones.
        val combinedLectures: List<LectureInterface?> = lectures + myth + songsAndThrenody + bible +
            lecturesWithElaboration + parliamentarySermons + lecturesWithoutSchedule
        // first throws NoSuchElementException when no id matches. Null entries from missing single
        // resources never match, because null?.id is null.
        return combinedLectures.first { it?.id == lectureId } as LectureInterface
    }

    fun getExampleSummary(): String {
        // first() throws NoSuchElementException when LECTURES is an empty array; only a missing
        // resource or a null summary yields the empty string.
        return jsonProvider.getJSON<Array<Book>>(JSONResource.LECTURES)?.first()?.summary ?: ""
    }

}
