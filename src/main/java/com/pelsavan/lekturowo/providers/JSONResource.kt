/*
 * Maps each bundled JSON data set to its asset file name and to the Gson target type that
 * JSONProvider decodes it into. A new constant needs a branch in both exhaustive when expressions,
 * or compilation fails.
 */
package com.pelsavan.lekturowo.providers

import com.google.gson.reflect.TypeToken
import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.BookShort
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.Elaboration
import com.pelsavan.lekturowo.model.Era
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.QuestionItem
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.model.mythology.Myth
import java.lang.reflect.Type

enum class JSONResource {
    TESTS_LECTURES,
    TESTS_ERAS,
    THEMES,
    ERAS,
    ELABORATIONS,
    SHORTS,
    LECTURES,
    MYTH,
    SONGS_AND_THRENODY,
    BIBLE,
    LECTURES_WITH_ELABORATION,
    PARLIAMENTARY_SERMONS,
    LECTURES_WITHOUT_SCHEDULE
    ;

    /**
     * The base name gets ".json" appended, so MYTH gives "lekturowo_myths.json".
     */
    fun resourceName() = when(this){
        TESTS_LECTURES -> "lekturowo_tests"
        TESTS_ERAS -> "lekturowo_tests_eras"
        THEMES -> "lekturowo_themes"
        ERAS -> "lekturowo_eras"
        ELABORATIONS -> "lekturowo_elaboration"
        SHORTS -> "lekturowo_books_short"
        LECTURES -> "lekturowo_books"
        MYTH -> "lekturowo_myths"
        SONGS_AND_THRENODY -> "lekturowo_songs_and_threnody"
        BIBLE -> "lekturowo_bible"
        LECTURES_WITH_ELABORATION -> "lekturowo_books_with_elaboration"
        PARLIAMENTARY_SERMONS -> "lekturowo_parliamentary_sermons"
        LECTURES_WITHOUT_SCHEDULE -> "lekturowo_books_without_schedule"
    } + ".json"

    /**
     * Array class types let Gson decode top-level JSON arrays directly, while generic maps need an
     * anonymous TypeToken subclass so their type arguments survive at runtime.
     */
    fun type(): Type = when(this){
        // Both test sets decode into a map from Int keys to question lists, with Gson converting
        // the JSON object's string keys into Int.
        TESTS_LECTURES -> object : TypeToken<Map<Int, ArrayList<QuestionItem>>>() {}.type
        TESTS_ERAS -> object : TypeToken<Map<Int, ArrayList<QuestionItem>>>() {}.type
        THEMES -> Array<Theme>::class.java
        ERAS -> Array<Era>::class.java
        ELABORATIONS -> object : TypeToken<Map<Int, Elaboration>>() {}.type
        SHORTS -> Array<BookShort>::class.java
        LECTURES -> Array<Book>::class.java
        // Single-object resources decode straight into their own class.
        MYTH -> Myth::class.java
        SONGS_AND_THRENODY -> SongsAndThrenody::class.java
        BIBLE -> Bible::class.java
        LECTURES_WITH_ELABORATION -> Array<BookWithElaboration>::class.java
        PARLIAMENTARY_SERMONS -> ParliamentarySermons::class.java
        LECTURES_WITHOUT_SCHEDULE -> Array<BookWithoutSchedule>::class.java
    }
}
