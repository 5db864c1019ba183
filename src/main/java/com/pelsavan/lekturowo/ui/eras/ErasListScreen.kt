/*
 * Renders the eras screen: a legend image inside a card, then a scrolling single-column grid of
 * era cards. The era list and the dark-mode flag both come from the view model, and the flag picks
 * the dark or light image for the legend and for every card. A tap on a card goes to the view
 * model first and then to the caller's callback.
 */
package com.pelsavan.lekturowo.ui.eras

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.model.Era
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.cards.RectangleCard
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Shows a legend card above a one-column list of eras; tapping an era reports it to the view
 * model, then passes it to eraDetailsAction.
 */
@Composable
fun ErasListScreen(
    model: ErasListViewModel = hiltViewModel(),
    eraDetailsAction: (Era) -> Unit
) {

    // The same list feeds both items() and the last-item check below, so both see one snapshot
    // during each composition.
    val eras = model.eras.value
    
    // collectAsState turns the flow into Compose state, so reading isDarkMode.value below
    // recomposes the legend and card images when the mode changes.
    val isDarkMode = model.isDarkMode.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
        .background(LekturowoTheme.colors.background)
        ) {

        // The 8dp side padding lines the legend card up with the grid's 8dp content padding below.
        BasicCardLayer(modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image box is 112dp tall, and ContentScale.Fit scales the vector to fit
                // inside it whole, without cropping.
                Image(
                    modifier = Modifier
                        .height(112.dp)
                        .fillMaxWidth()
                        .padding(8.dp),
                    imageVector = ImageVector.vectorResource(id = if (isDarkMode.value) R.drawable.ic_eras_legend_dark else R.drawable.ic_eras_legend_light),
                    contentDescription = "Lecture image",
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            }
        }

        // With one fixed column, the horizontal spacing has no neighbour to separate, so only the
        // 10dp vertical gap shows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(1),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only the card equal to the last era gets 15dp bottom padding. The check uses ==, so
            // an equal era earlier in the list gets it too. On an empty list no item runs, so
            // last() is never called.
            items(eras) { era ->
                RectangleCard(
                    modifier = Modifier.padding(
                        bottom = if(era == eras.last()) 15.dp else 0.dp
                    ),
                    title = era.title,
                    image = era.getImageRes(isDarkMode.value)
                ) {
                    // The model is told about the tap before eraDetailsAction runs, so it still
                    // sees the tap even if eraDetailsAction leaves this screen.
                    model.eraTouchIn(era)
                    eraDetailsAction(era)
                }
            }
        }
    }
}
