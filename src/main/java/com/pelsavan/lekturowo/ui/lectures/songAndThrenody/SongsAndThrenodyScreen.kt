/*
 * Builds the detail screen for a songs-and-threnody lecture as a scaffold with four bottom tabs:
 * biography, songs, threnody and test. The screen and its tabs share one LectureDetailsViewModel.
 * Its book value is cast to SongsAndThrenody when a tab is drawn, and its fields feed each tab's
 * screen. A long-lived effect listens for the lector-end event on the same model and may show the
 * premium dialog.
 */
package com.pelsavan.lekturowo.ui.lectures.songAndThrenody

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
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.toLectureHeader
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.test.start.TestStartScreen

@Composable
@RootNavGraph()
@Destination(route = "songs_and_threnody_details_screen")
fun SongsAndThrenodyScreen(
    navigator: DestinationsNavigator, lectureID: Int,
    model: LectureDetailsViewModel = hiltViewModel()
) {
    // Non-premium users are shown the premium dialog when the lector demo ends.
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when the screen enters composition and is
        // cancelled when it leaves. The collect call stays suspended, so every lector-end event
        // sent while the screen is shown gets checked.
        model.lectorEndEvent.collect {
            // Premium status is read when each event arrives, not when the effect starts, so a
            // status change made while the screen is open applies to the next event.
            if (!model.isPremiumUser().value) PremiumDialogHelper.showDialog()
        }
    }

    // The order of pages sets the tab order, and each route string is the key handed back to
    // bottomNaviContent. If the model's book is null or is not a SongsAndThrenody, the safe cast
    // yields null and every tab's content area stays empty.
    MainScaffoldWithBottomNavi(
        pages = listOf(
            BottomNavItem(
                label = stringResource(R.string.biography),
                route = "songs_and_threnody_biography",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_biography)
            ),
            BottomNavItem(
                label = stringResource(R.string.songs),
                route = "songs_and_threnody_songs",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_songs)
            ),
            BottomNavItem(
                label = stringResource(R.string.threnody),
                route = "songs_and_threnody_threnody",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_threnody)
            ),
            BottomNavItem(
                label = stringResource(R.string.test),
                route = "book_details_test_screen",
                icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_test)
            )
        ),
        bottomNaviContent = { route ->
            val lecture = model.book.value as? SongsAndThrenody
            lecture?.let {
                // Each branch key must equal a route in pages above; a route with no
                // branch, or a renamed one, leaves the content area blank.
                when (route) {
                    "songs_and_threnody_biography" -> {
                        // The biography tab is the only one given the view model itself, along
                        // with the lecture's hasLector flag and biography text. Every tab builds
                        // its own header from the same lecture with toLectureHeader.
                        SongsAndThrenodyBiographyScreen(
                            model,
                            lecture.toLectureHeader(),
                            lecture.hasLector,
                            lecture.biography
                        )
                    }
                    "songs_and_threnody_songs" -> {
                        // The songs and threnody tabs take the same shape of arguments (header,
                        // title, intro, items), each from its own set of lecture fields.
                        SongsAndThrenodySongsScreen(
                            lecture.toLectureHeader(),
                            lecture.songsTitle,
                            lecture.songsIntro,
                            lecture.songs
                        )
                    }
                    "songs_and_threnody_threnody" -> {
                        SongsAndThrenodyThrenodyScreen(
                            lecture.toLectureHeader(),
                            lecture.threnodyTitle,
                            lecture.threnodyIntro,
                            lecture.threnody
                        )
                    }
                    "book_details_test_screen" -> {
                        // The test tab passes on the navigator, so TestStartScreen can move to
                        // further destinations, and builds its test model from the lecture.
                        TestStartScreen(navigator = navigator, testModel = lecture.toTestModel())
                    }

                }
            }
        }

    )
}
