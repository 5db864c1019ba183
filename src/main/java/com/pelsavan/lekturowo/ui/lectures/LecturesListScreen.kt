/*
 * Draws the lectures list screen from the view model's state: a search bar and a filter dropdown
 * share one row, and a two-column grid of lecture cards sits below them. User input goes back to
 * the view model through its update methods. Navigation comes back as LecturesListScreenEvent
 * values, which the screen collects and passes to the matching caller-supplied action. The screen
 * holds no state of its own, so filtering, searching and favourites all live in the view model.
 */
package com.pelsavan.lekturowo.ui.lectures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.data.containLectureID
import com.pelsavan.lekturowo.helpers.MaskHelper
import com.pelsavan.lekturowo.model.Bible
import com.pelsavan.lekturowo.model.Book
import com.pelsavan.lekturowo.model.BookWithElaboration
import com.pelsavan.lekturowo.model.BookWithoutSchedule
import com.pelsavan.lekturowo.model.ParliamentarySermons
import com.pelsavan.lekturowo.model.SongsAndThrenody
import com.pelsavan.lekturowo.model.mythology.Myth
import com.pelsavan.lekturowo.ui.components.SquareCard
import com.pelsavan.lekturowo.ui.components.dropdown.Dropdown
import com.pelsavan.lekturowo.ui.components.textFields.SearchBar
import com.pelsavan.lekturowo.ui.components.topBars.LevelCheckbox
import com.pelsavan.lekturowo.ui.components.topBars.ObligatoryCheckbox
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LecturesListScreen(
    model: LecturesListViewModel = hiltViewModel(),
    lectureDetailsAction: (Book) -> Unit,
    songsAndThrenodyAction: (SongsAndThrenody) -> Unit,
    mythologyAction: (Myth) -> Unit,
    bibleAction: (Bible) -> Unit,
    bookWithElaborationAction: (BookWithElaboration) -> Unit,
    parliamentarySermonsAction: (ParliamentarySermons) -> Unit,
    bookWithoutScheduleAction: (BookWithoutSchedule) -> Unit,
) {

    val showFilters = model.showFilters.value
    val lectures = model.lectures.value
    val searchTextFieldValueQuery = model.searchTextFieldValueQuery.value
    val searchTextFieldValueFocused = model.searchTextFieldValueFocused.value
    val searchTextFieldValueSearching = model.searchTextFieldValueSearching.value
    // These two are collected with collectAsState, and their .value is only read inside the grid
    // item lambdas, so each card sees the latest favourite settings.
    val sortByFavorites = model.sortByFavorite.collectAsState()
    val favoriteLecturesList = model.favoriteLecturesList.collectAsState()
    val levelFilterState: LevelFilterState = model.levelFilterState.value
    val obligatoryFilterState: ObligatoryFilterState = model.obligatoryFilterState.value

    val badge = model.badge.value

    val context = LocalContext.current

    // Keyed on context, so collection starts when the screen enters composition, restarts only if
    // the context changes, and is cancelled when the screen leaves. Each event subtype goes to
    // exactly one action lambda. Events are only handled while this collector is running.
    LaunchedEffect(context) {
        model.lecturesListScreenEvent.collect { event ->
            when (event) {
                is LecturesListScreenEvent.StartBook -> {
                    lectureDetailsAction(event.book)
                }

                is LecturesListScreenEvent.StartMyth -> {
                    mythologyAction(event.myth)
                }

                is LecturesListScreenEvent.StartSongsAndThrenody -> {
                    songsAndThrenodyAction(event.songsAndThrenody)
                }

                is LecturesListScreenEvent.StartBible -> {
                    bibleAction(event.bible)
                }

                is LecturesListScreenEvent.StartBookWithElaboration -> {
                    bookWithElaborationAction(event.bookWithElaboration)
                }

                is LecturesListScreenEvent.StartParliamentarySermons -> {
                    parliamentarySermonsAction(event.parliamentarySermons)
                }

                is LecturesListScreenEvent.StartBookWithoutSchedule -> {
                    bookWithoutScheduleAction(event.bookWithoutSchedule)
                }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(LekturowoTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights 7f and 1f split the row, so the search bar takes seven eighths of the width
        // and the filter dropdown takes one eighth.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // onFinishSearching and onClearQuery both set the query to an empty TextFieldValue, so
            // finishing a search also wipes the typed text.
            SearchBar(
                modifier = Modifier.weight(7f), // Rozciąganie SearchBar
                query = searchTextFieldValueQuery,
                onQueryChange = { model.updateTextFieldQuery(it) },
                onFocusedChange = { model.updateTextFieldFocused(it) },
                onFinishSearching = { model.updateTextFieldQuery(TextFieldValue("")) },
                onClearQuery = { model.updateTextFieldQuery(TextFieldValue("")) },
                isSearching = searchTextFieldValueSearching,
                isFocused = searchTextFieldValueFocused,
                onDeleteTextButtonSize = 0.dp
            )

            // The badge value comes from the view model and is shown on the filter icon.
            Dropdown(modifier = Modifier.weight(1f),
                showDropdown = showFilters,
                iconRes = R.drawable.ic_filter,
                badge = badge,
                showDropdownStateChange = { isShown ->
                    model.updateShowFilters(isShown)
                    if (isShown) MaskHelper.showMask() else MaskHelper.hideMask()
                },
                dropdownContent = {
                    LevelCheckbox(
                        levelFilterState = levelFilterState,
                        onLevelFilterStateChange = { model.updateLevelFilterState(it) })
                    ObligatoryCheckbox(
                        obligatoryFilterState = obligatoryFilterState,
                        onObligatoryFilterStateChange = { model.updateObligatoryFilterState(it) })
                })
        }

        // GridCells.Fixed(2) gives exactly two columns whatever the screen width. Cards are spaced
        // 10dp apart both ways inside an 8dp content padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The bottom padding check calls lectures.last(), which would throw on an empty list.
            // This lambda only runs for items that exist, so it is never reached when lectures is
            // empty. isFavorite is null when sorting by favourites is off. Otherwise it is true or
            // false depending on whether the favourites list contains the lecture's id as a
            // string, for example id 12 is looked up as "12". Tapping a card calls lectureTouchIn,
            // and the resulting event comes back through the collector above.
            items(lectures) { li ->
                SquareCard(
                    modifier = Modifier.padding(
                        bottom = if (li == lectures.last()) 15.dp else 0.dp
                    ),
                    title = li.title,
                    image = li.getImageRes(),
                    isFavorite = if (sortByFavorites.value) favoriteLecturesList.value.containLectureID(
                        li.id.toString()
                    ) else null,
                    favoriteClicked = { model.updateFavoriteLecture(li) },
                    onClick = { model.lectureTouchIn(li) })

            }
        }
    }
}
