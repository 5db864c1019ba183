/*
 * Builds the themes screen from state held in the view model and sends search and tap events back
 * to it. The search bar and the grid both take their data from that model, and the only outside
 * dependency is the navigation callback. The model's themeTouchIn runs before the callback, so it
 * can record the touched theme before the details screen opens.
 */
package com.pelsavan.lekturowo.ui.themes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.ui.components.SquareCard
import com.pelsavan.lekturowo.ui.components.textFields.SearchBar
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Shows a search bar above a two-column grid of themes. Tapping a card tells the view model first,
 * then passes the theme to themeDetailsAction.
 */
@Composable
fun ThemesListScreen(
    model: ThemesListViewModel = hiltViewModel(),
    themeDetailsAction: (Theme) -> Unit
) {
    // The screen keeps no state of its own. These four values are read from the view model on
    // every composition, and input only changes them through the model's update methods.
    val themes = model.themes.value
    val searchTextFieldValueQuery = model.searchTextFieldValueQuery.value
    val searchTextFieldValueFocused = model.searchTextFieldValueFocused.value
    val searchTextFieldValueSearching = model.searchTextFieldValueSearching.value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clearing and finishing a search both send an empty TextFieldValue through
        // updateTextFieldQuery, so the model cannot tell the two actions apart. Focus changes go
        // through a separate method.
        SearchBar(
            query = searchTextFieldValueQuery,
            onQueryChange = { model.updateTextFieldQuery(it) },
            onFocusedChange = { model.updateTextFieldFocused(it) },
            onClearQuery = { model.updateTextFieldQuery(TextFieldValue("")) },
            onFinishSearching = { model.updateTextFieldQuery(TextFieldValue("")) },
            isSearching = searchTextFieldValueSearching,
            isFocused = searchTextFieldValueFocused,
        )
        // The grid always has two columns, whatever the screen width. It has 8dp of padding around
        // its content and 10dp gaps between cards in both directions.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // themes.last() is only evaluated inside the item lambda, so an empty list draws no
            // cards and never calls it.
            items(themes) { item ->
                SquareCard(
                    // extra space below the last card
                    modifier = Modifier.padding(
                        bottom = if (item == themes.last()) 15.dp else 0.dp
                    ),
                    title = item.title,
                    image = item.imageRes,
                    onClick = {
                        model.themeTouchIn(item)
                        themeDetailsAction(item)
                    },
                )
            }
        }
    }
}
