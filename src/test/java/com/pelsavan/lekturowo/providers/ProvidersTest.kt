/*
 * Loads every shipped asset through the providers that ProvidersModule builds on one JSON provider
 * and checks its shape. The lecture list must be in Polish order, and each entry must open as the
 * model class of its type. Eras, themes, tests and elaborations must hold the fields the screens
 * show.
 */
package com.pelsavan.lekturowo.providers

import androidx.test.core.app.ApplicationProvider
import com.pelsavan.lekturowo.di.ProvidersModule
import com.pelsavan.lekturowo.helpers.Collators
import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.mythology.Myth
import com.pelsavan.lekturowo.providers.resources.TestMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** Each provider reads its shipped asset into its model, as the app's module builds them. */
@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    private val json = ProvidersModule.provideJSONProvider(ApplicationProvider.getApplicationContext())

    @Test
    fun everyListedLectureOpensAsTheClassOfItsType() {
        val books = ProvidersModule.provideBooksProvider(json)
        val shorts = books.getBooksShorts()
        // Sorting with the Polish collator must leave the list unchanged, so the provider must
        // already return the titles in that order.
        assertEquals(shorts.map { it.title }.sortedWith(Collators.polish), shorts.map { it.title })
        // lectureType indexes this list, so the order of the classes must match the type numbers 0
        // to 6. A type of 7 or more would throw here.
        val classes = listOf(Book::class, Myth::class, SongsAndThrenody::class, Bible::class,
            BookWithElaboration::class, ParliamentarySermons::class, BookWithoutSchedule::class)
        shorts.forEach { short ->
            val lecture = books.getLecture(short.id)
            assertEquals(short.title, lecture.title)
            assertTrue(short.title, classes[short.lectureType].isInstance(lecture))
            // a lecture is Serializable with its schedule and Bible books
            ObjectOutputStream(ByteArrayOutputStream()).writeObject(lecture)
        }
        // All seven types must occur at least once.
        assertEquals((0..6).toSet(), shorts.map { it.lectureType }.toSet())
        assertTrue(books.getExampleSummary().isNotBlank())
    }

    @Test
    fun erasThemesTestsAndElaborationsAreRead() {
        val eras = ProvidersModule.provideErasProvider(json)
        assertEquals("Starożytność", eras.getEra(1)?.title)
        assertTrue(eras.getEras().all { it.details.isNotEmpty() && it.mindMap.endsWith(".pdf") })
        assertTrue(ProvidersModule.provideThemesProvider(json).getThemes().all { it.shortSummary.isNotBlank() })
        val tests = ProvidersModule.provideTestProvider(json)
        // The !! turns a missing test into a NullPointerException here. Book 58 has no test, and
        // getTest gives null for it rather than an empty list.
        assertTrue(tests.getTest(26, TestMode.BOOK)!!.size >= 10)
        assertTrue(tests.getTest(1, TestMode.ERA)!!.all { it.positive.isNotBlank() && it.false2.isNotBlank() })
        assertNull(tests.getTest(58, TestMode.BOOK))
        val elaborations = ProvidersModule.provideElaborationsProvider(json)
        assertTrue(elaborations.getElaboration(107)!!.elaboration.isNotBlank())
    }
}
