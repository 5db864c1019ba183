/*
 * Shows a lecture that has an elaboration as a screen with bottom navigation across three tabs:
 * contents, elaboration and test. One view model supplies the book, the elaboration text and the
 * lector end events. Each tab is drawn from the same book value, so nothing shows until that book
 * is a BookWithElaboration.
 */
package com.pelsavan.lekturowo.ui.lectures.lectureWithElaboration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@Destination
@Composable
fun LectureWithElaborationScreen(
    navigator: DestinationsNavigator,
    lectureID: Int,
    lectureDetailsViewModel: LectureDetailsViewModel = hiltViewModel(),
) {
    // Keyed on Unit, the collection starts once when the screen enters composition and runs until
    // it leaves.
    LaunchedEffect(Unit) {
        // Non-premium users are shown the premium dialog when the lector finishes
        lectureDetailsViewModel.lectorEndEvent.collect {
            // Premium status is read when each event arrives, so a user who upgrades mid-lecture
            // stops seeing the dialog.
            if (!lectureDetailsViewModel.isPremiumUser().value) {
                PremiumDialogHelper.showDialog()
            }
        }
    }

    // Each item's second argument is the route string that the when block below matches, so the
    // two must stay identical; an unmatched route draws an empty tab.
    val bottomNavItems = listOf(
        BottomNavItem(
            stringResource(R.string.contents),
            "lecture_with_elaboration_summary",
            ImageVector.vectorResource(R.drawable.ic_bottom_navi_summary),
        ),
        BottomNavItem(
            stringResource(R.string.elaboration),
            "elaboration",
            ImageVector.vectorResource(R.drawable.ic_bottom_navi_elaboration),
        ),
        BottomNavItem(
            stringResource(R.string.test),
            "book_details_test_screen",
            ImageVector.vectorResource(R.drawable.ic_bottom_navi_test),
        )
    )

    MainScaffoldWithBottomNavi(bottomNavItems) { route ->
        val book = lectureDetailsViewModel.book.value as? BookWithElaboration ?: return@MainScaffoldWithBottomNavi
        when (route) {
            "lecture_with_elaboration_summary" -> {
                LectureWithElaborationSummaryScreen(
                    lectureDetailsViewModel,
                    book.toLectureHeader(),
                    book.intro,
                    book.hasLector,
                    book.summary,
                )
            }

            "elaboration" -> {
                ElaborationScreen(
                    book.toLectureHeader(),
                    lectureDetailsViewModel.elaboration.value,
                    )
            }

            "book_details_test_screen" -> {
                // The test tab gets its test data from the same book.
                TestStartScreen(navigator, testModel = book.toTestModel())
            }
        }
    }
}
