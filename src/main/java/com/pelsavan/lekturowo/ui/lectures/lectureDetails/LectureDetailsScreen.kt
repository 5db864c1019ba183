/*
 * Shows one lecture's details as four tabs under a bottom navigation bar. The view model, taken
 * from Hilt unless one is passed in, supplies the book. The scaffold passes back the selected
 * tab's route, and the when block picks the matching content built from that book's fields.
 * Alongside this, a launched effect listens for the view model's lector end events and shows the
 * premium dialog to users who are not premium.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.helpers.extensions.zipToByteArray
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@Composable
fun LectureDetailsScreen(
    navigator: DestinationsNavigator,
    lectureID: Int,
    model: LectureDetailsViewModel = hiltViewModel()
) {

    // With Unit as key the effect starts once when the screen enters composition and is not
    // restarted on recomposition, so collection lasts as long as the screen and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        // The emitted result is ignored; each event only triggers the premium check below.
        model.lectorEndEvent.collect { result ->
            if(!model.isPremiumUser().value) {
                // Premium status is read at the moment of each event, so the dialog appears only
                // if the user is not premium then.
                PremiumDialogHelper.showDialog()
            }
        }
    }

    // Each route string must equal a branch in the when block below; a tab whose route has no
    // branch shows empty content.
    val navItems = listOf(
        BottomNavItem(
            label = stringResource(R.string.contents),
            route = "book_details_summary_screen",
            icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_summary)
        ),
        BottomNavItem (
            label = stringResource(R.string.heroes),
            route = "book_details_heroes_screen",
            icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_heroes)
        ),
        BottomNavItem (
            label = stringResource(R.string.schedule),
            route = "book_details_schedule_screen",
            icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_schedule)
        ),
        BottomNavItem (
            label = stringResource(R.string.test),
            route = "book_details_test_screen",
            icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_test)
        )
    )

    MainScaffoldWithBottomNavi(
        pages = navItems
    ) { baseScreenRoute ->

        val book = model.book.value as? Book
        // If the value is null or not a Book, no tab draws anything.
        book?.apply {
            // There is no else branch, so an unmatched route renders nothing.
            when (baseScreenRoute) {
                // Content of the summary screen in bottom navigation
                "book_details_summary_screen"->{
                    LectureDetailsSummaryScreen(
                        vm = model,
                        lectureHeader = book.toLectureHeader(),
                        intro = book.intro,
                        summaryAsByteArray = book.summary.zipToByteArray(),
                        hasLector = book.hasLector
                    )
                }
                // Content of the heroes screen in bottom navigation
                "book_details_heroes_screen" ->{
                    LectureDetailsHeroesScreen(
                        lectureHeader = book.toLectureHeader(),
                        heroes = book.heroes
                    )
                }

                // Content of the schedule screen in bottom navigation
                "book_details_schedule_screen" ->{
                    LectureDetailsScheduleScreen(
                        lectureHeader = book.toLectureHeader(),
                        schedule = book.schedule
                    )
                }
                "book_details_test_screen" -> {
                    // The test tab alone receives the navigator, letting the test start screen
                    // move on to other destinations.
                    TestStartScreen(
                        navigator = navigator,
                        testModel = book.toTestModel()
                    )

                }
            }
        }
    }
}
