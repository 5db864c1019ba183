/*
 * Shows a parliamentary-sermons lecture with three bottom tabs: summary, elaboration and test. The
 * scaffold hands the chosen route string to the content lambda, which draws the matching child
 * screen from the book held in the shared LectureDetailsViewModel. While on screen, it also reacts
 * to lector-end events.
 */
package com.pelsavan.lekturowo.ui.lectures.parliamentarySermons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.lectures.lectureWithElaboration.ElaborationScreen
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@RootNavGraph
@Destination
@Composable
fun ParliamentarySermonsScreen(
    navigator: DestinationsNavigator,
    lectureID: Int,
    model: LectureDetailsViewModel = hiltViewModel()
) {

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        model.lectorEndEvent.collect {
            // The premium state is read when each event arrives, so a user who upgrades
            // mid-session stops seeing the dialog.
            if (!model.isPremiumUser().value) {
                PremiumDialogHelper.showDialog()
            }
        }
    }

    // These route strings must match the when branches below character for character; a tab whose
    // route has no branch shows empty content.
    val bottomNavItems = listOf(
        BottomNavItem(
            stringResource(id = R.string.contents),
            "parliamentary_sermons_summary",
            ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_summary)
        ), BottomNavItem(
            stringResource(id = R.string.elaboration),
            "elaboration",
            ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_elaboration)
        ), BottomNavItem(
            stringResource(id = R.string.test),
            "book_details_test_screen",
            ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_test)
        )
    )

    MainScaffoldWithBottomNavi(bottomNavItems) { route ->
        val parliamentarySermons = model.book.value as? ParliamentarySermons
        // If the book is null or another lecture type, the safe cast yields null and every tab
        // renders nothing until the model's state changes.
        parliamentarySermons?.let {
            when (route) {
                "parliamentary_sermons_summary" -> ParliamentarySermonsSummaryScreen(
                    model,
                    it.toLectureHeader(),
                    it.intro,
                    it.hasLector,
                    it.sermons
                )

                "elaboration" -> ElaborationScreen(it.toLectureHeader(), model.elaboration.value)
                "book_details_test_screen" -> TestStartScreen(
                    navigator,
                    testModel = it.toTestModel(),
                )
            }
        }
    }
}
