/*
 * Shows a mythology lecture as a scaffold with three bottom tabs: myths, heroes and a test. The
 * content lambda receives the selected route and, once the view model holds a Myth, builds that
 * tab's screen from the Myth's data. Alongside, a LaunchedEffect listens to the view model's
 * lector-end events for as long as the screen stays in composition.
 */
package com.pelsavan.lekturowo.ui.lectures.mythology

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.model.mythology.Myth
import com.pelsavan.lekturowo.model.mythology.heroes
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@Composable
fun MythologyScreen(
        navigator : DestinationsNavigator,
        lectureID: Int,
        model: LectureDetailsViewModel = hiltViewModel(),
) {

        // Non-premium users are shown the premium dialog when the lector demo ends.
        LaunchedEffect(Unit) {
                // Keying on Unit starts collection once, on first composition, so recomposition
                // does not restart it; leaving composition cancels it.
                model.lectorEndEvent.collect {
                        // Premium status is read each time an event arrives, not once when
                        // collection starts.
                        if (!model.isPremiumUser().value) PremiumDialogHelper.showDialog()
                }
        }

    MainScaffoldWithBottomNavi(
            pages = listOf(
                    BottomNavItem(label = stringResource(R.string.myths), route = "mythology_myths", icon = ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_myths)),
                    BottomNavItem(label = stringResource(R.string.heroes), route = "mythology_heroes", icon = ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_heroes)),
                    BottomNavItem(label = stringResource(R.string.test), route = "book_details_test_screen", icon = ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_test)),
            )) {
        // Each route string here must match a route in the pages list exactly; a route with no
        // branch renders nothing, since the when has no else.
        route ->
        // Nothing is shown until the loaded book is a myth
        (model.book.value as? Myth)?.run {
            // Inside run the Myth is the receiver, so intro, hasLector, myths, heroes() and
            // toTestModel() all come from the loaded book.
            when (route) {
                "mythology_myths" -> MythologyMythsScreen(
                        vm = model,
                        lectureHeader = toLectureHeader(),
                        intro = intro,
                        hasLector = hasLector,
                        myths = myths
                )
                "mythology_heroes" -> MythologyHeroesScreen(
                        lectureHeader = toLectureHeader(),
                        myth = heroes()
                )
                "book_details_test_screen" -> TestStartScreen(
                        navigator = navigator,
                        testModel = toTestModel()
                )
            }
        }
    }
}
