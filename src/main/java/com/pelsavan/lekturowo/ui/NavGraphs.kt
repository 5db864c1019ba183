/*
 * Defines the app's single root navigation graph, which starts at SplashScreenDestination and
 * lists every destination the graph can resolve. No nested graphs are passed, so nestedNavGraphs
 * stays at its empty default.
 */
package com.pelsavan.lekturowo.ui

import com.pelsavan.lekturowo.ui.destinations.BibleScreenDestination
import com.pelsavan.lekturowo.ui.destinations.EraDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureWithElaborationScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureWithoutScheduleDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.MainScreenDestination
import com.pelsavan.lekturowo.ui.destinations.MythologyScreenDestination
import com.pelsavan.lekturowo.ui.destinations.PDFViewerDestination
import com.pelsavan.lekturowo.ui.destinations.ParliamentarySermonsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.SongsAndThrenodyScreenDestination
import com.pelsavan.lekturowo.ui.destinations.SplashScreenDestination
import com.pelsavan.lekturowo.ui.destinations.TestResultScreenDestination
import com.pelsavan.lekturowo.ui.destinations.TestScreenDestination
import com.pelsavan.lekturowo.ui.destinations.ThemeDetailsScreenDestination

object NavGraphs {

    /**
     * A destination left out of this list gets no entry in destinationsByRoute. For that reason
     * SplashScreenDestination appears here as well as being the start route. Order matters only if
     * two destinations share a route, since the later one wins.
     */
    val root = NavGraph(
        route = "root",
        startRoute = SplashScreenDestination,
        destinations = listOf(
            MainScreenDestination,
            SplashScreenDestination,
            EraDetailsScreenDestination,
            BibleScreenDestination,
            LectureDetailsScreenDestination,
            LectureWithElaborationScreenDestination,
            LectureWithoutScheduleDetailsScreenDestination,
            MythologyScreenDestination,
            ParliamentarySermonsScreenDestination,
            SongsAndThrenodyScreenDestination,
            PDFViewerDestination,
            TestResultScreenDestination,
            TestScreenDestination,
            ThemeDetailsScreenDestination,
        ),
    )
}
