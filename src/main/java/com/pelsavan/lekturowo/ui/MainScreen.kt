/*
 * Shows the main screen as a scaffold with three bottom navigation tabs, each keyed by a route
 * string, and draws the list screen whose route the scaffold passes back. Each list screen gets
 * click callbacks that open a details destination through the shared navigator. Every callback
 * calls showAd inside the options block of its navigate call.
 */
package com.pelsavan.lekturowo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.providers.AdMobProvider
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.components.scaffolds.MainScaffoldWithBottomNavi
import com.pelsavan.lekturowo.ui.destinations.BibleScreenDestination
import com.pelsavan.lekturowo.ui.destinations.EraDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureWithElaborationScreenDestination
import com.pelsavan.lekturowo.ui.destinations.LectureWithoutScheduleDetailsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.MythologyScreenDestination
import com.pelsavan.lekturowo.ui.destinations.ParliamentarySermonsScreenDestination
import com.pelsavan.lekturowo.ui.destinations.SongsAndThrenodyScreenDestination
import com.pelsavan.lekturowo.ui.destinations.ThemeDetailsScreenDestination
import com.pelsavan.lekturowo.ui.eras.ErasListScreen
import com.pelsavan.lekturowo.ui.lectures.LecturesListScreen
import com.pelsavan.lekturowo.ui.themes.ThemesListScreen

/**
 * The navigator is the only path out of this screen. Every item click in the three lists reaches a
 * details screen through it.
 */
@Composable
fun MainScreen(navigator: DestinationsNavigator) {
  // The three route strings given here are the only keys the when block below recognises. Renaming
  // one on a tab without renaming its branch leaves that tab empty, because the value then falls
  // to the else case.
  MainScaffoldWithBottomNavi(
      listOf(
          BottomNavItem(
              label = stringResource(R.string.summaries),
              route = "books_list_screen",
              icon = ImageVector.vectorResource(R.drawable.ic_bottom_navi_lectures)),
          BottomNavItem(
              stringResource(R.string.eras),
              "eras_list_screen",
              ImageVector.vectorResource(R.drawable.ic_bottom_navi_eras)),
          BottomNavItem(
              stringResource(R.string.themes),
              "themes_list_screen",
              ImageVector.vectorResource(R.drawable.ic_bottom_navi_themes)))) {
        // The value the scaffold hands to this content lambda is compared as a plain string
        // against the tab routes. The empty else branch draws nothing for any other value.
        when (it) {
          "eras_list_screen" ->
              ErasListScreen { era ->
                navigator.navigate(EraDetailsScreenDestination(era.id)) { AdMobProvider.showAd() }
              }

          "books_list_screen" ->
              LecturesListScreen(
                  lectureDetailsAction = { book ->
                    navigator.navigate(LectureDetailsScreenDestination(book.id)) {
                      // The trailing block of navigate is used only to call showAd and sets no
                      // navigation options, so each details screen opens with default options.
                      AdMobProvider.showAd()
                    }
                  },
                  songsAndThrenodyAction = { songs ->
                    navigator.navigate(SongsAndThrenodyScreenDestination(songs.id)) {
                      // Each list callback passes only the clicked item's id to its destination,
                      // so the details screen has to look the item up by that id.
                      AdMobProvider.showAd()
                    }
                  },
                  mythologyAction = { myth ->
                    navigator.navigate(MythologyScreenDestination(myth.id)) { AdMobProvider.showAd() }
                  },
                  bibleAction = { bible ->
                    navigator.navigate(BibleScreenDestination(bible.id)) { AdMobProvider.showAd() }
                  },
                  bookWithElaborationAction = { book ->
                    navigator.navigate(LectureWithElaborationScreenDestination(book.id)) {
                      // The lectures list takes seven separate callbacks, one per kind of entry,
                      // so each kind opens its own destination type.
                      AdMobProvider.showAd()
                    }
                  },
                  parliamentarySermonsAction = { sermons ->
                    navigator.navigate(ParliamentarySermonsScreenDestination(sermons.id)) {
                      AdMobProvider.showAd()
                    }
                  },
                  bookWithoutScheduleAction = { book ->
                    navigator.navigate(LectureWithoutScheduleDetailsScreenDestination(book.id)) {
                      // The themes branch below differs from the lecture callbacks: it passes the
                      // whole theme object to its destination rather than an id.
                      AdMobProvider.showAd()
                    }
                  })

          "themes_list_screen" ->
              ThemesListScreen { theme ->
                navigator.navigate(ThemeDetailsScreenDestination(theme)) { AdMobProvider.showAd() }
              }
          else -> {}
        }
      }
}
