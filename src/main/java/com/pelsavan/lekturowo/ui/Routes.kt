/*
 * Collects route names as compile-time string constants, grouped by screen area: main lists,
 * Bible, lectures with elaboration, book details, eras, mythology, parliamentary sermons, and
 * songs and threnody.
 */
package com.pelsavan.lekturowo.ui

object Routes {
    /**
     * Because each value is const, it is inlined into every use site, so a change takes effect
     * only after dependent code recompiles.
     */
    const val rootRoute = "root_route"

    const val mainScreen = "main_screen"
    const val erasListScreen = "eras_list_screen"
    const val themesListScreen = "themes_list_screen"
    const val booksListScreen = "books_list_screen"

    const val bibleParables = "bible_parables"
    const val biblePsalterium = "bible_psalterium"
    const val bibleDetails = "bible_details"

    const val elaboration = "elaboration"
    const val lectureWithElaborationSummary = "lecture_with_elaboration_summary"

    const val bookDetailsHeroesScreen = "book_details_heroes_screen"
    const val bookDetailsScheduleScreen = "book_details_schedule_screen"
    const val bookDetailsSummaryScreen = "book_details_summary_screen"
    const val bookDetailsTestScreen = "book_details_test_screen"

    const val eraDetailsSummaryScreen = "era_details_summary_screen"

    const val mythologyHeroes = "mythology_heroes"
    const val mythologyMyths = "mythology_myths"

    const val parliamentarySermonsSummary = "parliamentary_sermons_summary"

    const val songsAndThrenodyBiography = "songs_and_threnody_biography"
    const val songsAndThrenodySongs = "songs_and_threnody_songs"
    const val songsAndThrenodyThrenody = "songs_and_threnody_threnody"
}
