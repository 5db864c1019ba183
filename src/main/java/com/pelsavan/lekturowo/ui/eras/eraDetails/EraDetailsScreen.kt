/*
 * Shows an era's details in a scaffold with two bottom tabs, one for the era summary and one for
 * starting its test. Each content call fetches the era through the view model, and the selected
 * tab's route string picks which screen is drawn.
 */
package com.pelsavan.lekturowo.ui.eras.eraDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@Destination
@Composable
fun EraDetailsScreen(
    navigator: DestinationsNavigator,
    eraID: Int,

    model: EraDetailsViewModel = hiltViewModel(),
) {
    // The route strings given here are the keys matched in the when below, so a renamed route must
    // change in both places or its tab shows nothing.
    MainScaffoldWithBottomNavi(
        pages = listOf(
            BottomNavItem(
                label = stringResource(R.string.era),
                route = "era_details_summary_screen",
                icon = ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_eras)
            ),
            BottomNavItem(
                label = stringResource(R.string.test),
                route = "book_details_test_screen",
                icon = ImageVector.vectorResource(id = R.drawable.ic_bottom_navi_test)
            ),
        )
    ) { route ->

        model.getEra()?.let {
            // If getEra returns null, for example with no eraID in saved state, neither tab draws
            // content; the test tab turns the era into a test model first.
            when (route) {
                "era_details_summary_screen" -> EraDetailsSummaryScreen(
                    navigator,
                    it,
                    model
                )
                "book_details_test_screen" -> TestStartScreen(
                    navigator,
                    testModel = it.toTestModel()
                )
            }
        }

    }
}
