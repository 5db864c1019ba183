/*
 * Resolves a typed navigation-arguments object from either a SavedStateHandle or a
 * NavBackStackEntry. The two reified extension functions capture the requested class at the call
 * site and pass it to the matching non-inline navArgs overload. That overload picks the
 * destination whose NavArgs class equals the requested class and delegates to that destination's
 * argsFrom. Both overloads hold the same twelve branches, so a destination with arguments must be
 * added to each, or lookups through the other container type fail at runtime.
 */
package com.pelsavan.lekturowo.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.pelsavan.lekturowo.ui.destinations.BibleScreenDestination
import com.pelsavan.lekturowo.ui.destinations.EraDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureWithElaborationScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureWithoutScheduleDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.MythologyScreenDestination
import com.pelsavan.lekturowo.ui.destinations.PDFViewerDestination
import com.pelsavan.lekturowo.ui.destinations.ParliamentarySermonsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.SongsAndThrenodyScreenDestination
import com.pelsavan.lekturowo.ui.destinations.TestResultScreenDestination
import com.pelsavan.lekturowo.ui.destinations.TestScreenDestination
import com.pelsavan.lekturowo.ui.destinations.ThemeDetailsScreenDestination

/**
 * T must be reified so that T::class.java yields a runtime class; for example,
 * handle.navArgs<TestScreenDestination.NavArgs>() resolves to the TestScreenDestination branch
 * below.
 */
inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

/**
 * Same lookup for a NavBackStackEntry; the different receiver type selects the second overload.
 */
inline fun <reified T> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

/**
 * Matches by Class equality, so only the exact NavArgs class of a listed destination is found. Any
 * other class reaches the else and throws IllegalStateException, including the class of a
 * destination that is in NavGraphs.root but has no branch here.
 */
fun <T : Any?> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T = when (argsClass) {
    EraDetailsScreenDestination.NavArgs::class.java -> EraDetailsScreenDestination.argsFrom(argsContainer)
    BibleScreenDestination.NavArgs::class.java -> BibleScreenDestination.argsFrom(argsContainer)
    LectureDetailsScreenDestination.NavArgs::class.java -> LectureDetailsScreenDestination.argsFrom(argsContainer)
    LectureWithElaborationScreenDestination.NavArgs::class.java -> LectureWithElaborationScreenDestination.argsFrom(argsContainer)
    LectureWithoutScheduleDetailsScreenDestination.NavArgs::class.java -> LectureWithoutScheduleDetailsScreenDestination.argsFrom(argsContainer)
    MythologyScreenDestination.NavArgs::class.java -> MythologyScreenDestination.argsFrom(argsContainer)
    ParliamentarySermonsScreenDestination.NavArgs::class.java -> ParliamentarySermonsScreenDestination.argsFrom(argsContainer)
    SongsAndThrenodyScreenDestination.NavArgs::class.java -> SongsAndThrenodyScreenDestination.argsFrom(argsContainer)
    PDFViewerDestination.NavArgs::class.java -> PDFViewerDestination.argsFrom(argsContainer)
    TestResultScreenDestination.NavArgs::class.java -> TestResultScreenDestination.argsFrom(argsContainer)
    TestScreenDestination.NavArgs::class.java -> TestScreenDestination.argsFrom(argsContainer)

    ThemeDetailsScreenDestination.NavArgs::class.java -> ThemeDetailsScreenDestination.argsFrom(argsContainer)

    else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
}.let {
    // T is erased in this non-inline function, so the cast is not checked here; it is correct only
    // while each branch returns the type named by its own key.
    @Suppress("unchecked_cast")
    it as T
}

/**
 * Mirrors the SavedStateHandle overload with the same branches in the same order; each branch
 * calls the argsFrom variant that takes a back stack entry.
 */
fun <T : Any?> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T = when (argsClass) {
    EraDetailsScreenDestination.NavArgs::class.java -> EraDetailsScreenDestination.argsFrom(argsContainer)
    BibleScreenDestination.NavArgs::class.java -> BibleScreenDestination.argsFrom(argsContainer)
    LectureDetailsScreenDestination.NavArgs::class.java -> LectureDetailsScreenDestination.argsFrom(argsContainer)
    LectureWithElaborationScreenDestination.NavArgs::class.java -> LectureWithElaborationScreenDestination.argsFrom(argsContainer)
    LectureWithoutScheduleDetailsScreenDestination.NavArgs::class.java -> LectureWithoutScheduleDetailsScreenDestination.argsFrom(argsContainer)
    MythologyScreenDestination.NavArgs::class.java -> MythologyScreenDestination.argsFrom(argsContainer)
    ParliamentarySermonsScreenDestination.NavArgs::class.java -> ParliamentarySermonsScreenDestination.argsFrom(argsContainer)
    SongsAndThrenodyScreenDestination.NavArgs::class.java -> SongsAndThrenodyScreenDestination.argsFrom(argsContainer)
    PDFViewerDestination.NavArgs::class.java -> PDFViewerDestination.argsFrom(argsContainer)
    TestResultScreenDestination.NavArgs::class.java -> TestResultScreenDestination.argsFrom(argsContainer)
    TestScreenDestination.NavArgs::class.java -> TestScreenDestination.argsFrom(argsContainer)

    ThemeDetailsScreenDestination.NavArgs::class.java -> ThemeDetailsScreenDestination.argsFrom(argsContainer)

    else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
}.let {
    // Same unchecked cast as in the SavedStateHandle overload.
    @Suppress("unchecked_cast")
    it as T
}
