/*
 * Shows a Bible lecture inside a scaffold with a bottom navigation bar, switching its content by
 * route string between details, parables, psalterium and a test start screen. All content comes
 * from a LectureDetailsViewModel whose book must be a Bible. A LaunchedEffect listens to the view
 * model's lector end events while the screen stays composed.
 */
package com.pelsavan.lekturowo.ui.lectures.bible

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

/**
 * The default view model comes from Hilt, scoped to the current navigation entry.
 */
@Composable
fun BibleScreen(
    navigator: DestinationsNavigator,
    lectureID: Int,
    model: LectureDetailsViewModel = hiltViewModel<LectureDetailsViewModel>()
) {
    // When the lector finishes, non-premium users are shown the premium dialog
    LaunchedEffect(Unit) {
        // The Unit key starts this collection once, so recomposition does not restart it; it is
        // cancelled when the screen leaves composition.
        model.lectorEndEvent.collect {
            // Premium status is read at each event, so a change after launch is seen.
            if (!model.isPremiumUser().value) {
                PremiumDialogHelper.showDialog()
            }
        }
    }

    // Each route string must match a branch of the when below, or that tab renders nothing.
    val bottomNavItems = listOf(
        BottomNavItem(stringResource(R.string.bible), "bible_details", ImageVector.vectorResource(R.drawable.ic_bottom_navi_bible)),
        BottomNavItem(stringResource(R.string.parables), "bible_parables", ImageVector.vectorResource(R.drawable.ic_bottom_navi_parables)),
        BottomNavItem(stringResource(R.string.psalterium), "bible_psalterium", ImageVector.vectorResource(R.drawable.ic_bottom_navi_psalterium)),
        BottomNavItem(stringResource(R.string.test), "book_details_test_screen", ImageVector.vectorResource(R.drawable.ic_bottom_navi_test)),
    )


    MainScaffoldWithBottomNavi(
        bottomNavItems) { route ->
        val bible = (model.book.value as? Bible)

        // The safe cast gives null while the book is unloaded or not a Bible, leaving the content
        // empty.
        bible?.let {
            when (route) {
                "bible_details" -> BibleDetailsScreen(model, it.toLectureHeader(), it.intro, it.hasLector, it.biography)
                "bible_parables" -> BibleParablesScreen(it.toLectureHeader(), it.parablesTitle, it.parablesIntro, it.parables)
                "bible_psalterium" -> BiblePsalteriumScreen(it.toLectureHeader(), it.booksTitle, it.booksIntro, it.books)
                "book_details_test_screen" -> TestStartScreen(navigator, testModel = it.toTestModel())
            }
        }
    }
}
