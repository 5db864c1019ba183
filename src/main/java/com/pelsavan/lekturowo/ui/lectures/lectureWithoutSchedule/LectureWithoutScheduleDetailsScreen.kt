/*
 * Shows a book that has no reading schedule inside a scaffold with three bottom tabs: contents,
 * heroes and test. A single LectureDetailsViewModel supplies the book, and each tab route is
 * mapped to a child screen that is fed from it. A launched effect also listens for the
 * end-of-lector event and shows the premium dialog to users who are not premium. If the model's
 * book is not a BookWithoutSchedule, or not yet loaded, no tab shows any content.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureWithoutSchedule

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
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeroesScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsSummaryScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@Composable
fun LectureWithoutScheduleDetailsScreen(
    navigator: DestinationsNavigator,
    lectureID: Int,
    model: LectureDetailsViewModel = hiltViewModel()
) {
    // The Unit key starts the collector once, when the screen enters composition, and keeps it
    // across recompositions; it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        model.lectorEndEvent.collect {
            // Comparing with false means a null premium state shows no dialog.
            if (model.isPremiumUser().value == false) {
                PremiumDialogHelper.showDialog()
            }
        }
    }
    // Each route string here must match a branch of the when below, or that tab falls to the empty
    // else branch.
    MainScaffoldWithBottomNavi(
        listOf(
            BottomNavItem(
                label = stringResource(R.string.contents),
                route = "book_details_summary_screen",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_summary)
            ),
            BottomNavItem(
                label = stringResource(R.string.heroes),
                route = "book_details_heroes_screen",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_heroes)
            ),
            BottomNavItem(
                label = stringResource(R.string.test),
                route = "book_details_test_screen",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_test)
            ),

            )
    ) { route ->
        val book = model.book.value as? BookWithoutSchedule ?: return@MainScaffoldWithBottomNavi
        return@MainScaffoldWithBottomNavi when (route) {
            "book_details_summary_screen" -> {
                // The summary is converted with zipToByteArray each time this tab recomposes, so
                // the conversion is repeated rather than cached.
                LectureDetailsSummaryScreen(
                    vm = model,
                    lectureHeader = book.toLectureHeader(),
                    intro = book.intro,
                    hasLector = book.hasLector,
                    summaryAsByteArray = book.summary.zipToByteArray()
                )
            }

            "book_details_heroes_screen" -> {
                LectureDetailsHeroesScreen(
                    lectureHeader = book.toLectureHeader(),
                    heroes = book.heroes,
                )
            }

            "book_details_test_screen" -> {
                // The navigator is passed on so the test start screen can move to further
                // destinations itself.
                TestStartScreen(
                    navigator = navigator,
                    testModel = book.toTestModel()
                )
            }

            else -> {}
        }
    }
}
