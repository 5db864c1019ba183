package com.pelsavan.lekturowo.ui.eras.eraDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.model.Era
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.components.basics.PremiumSelectableBox
import com.pelsavan.lekturowo.ui.components.helpers.noRippleClickable
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Navigation is not done here. The navigator is only passed through to the view model when the
 * mind map block is tapped.
 */
@Composable
fun EraDetailsSummaryScreen(
    navigator: DestinationsNavigator,
    era: Era,
    viewModel: EraDetailsViewModel
) {
    // Shared gap, applied above the mind map card and above each detail card, so all cards are
    // spaced the same.
    val spacing = 10.dp
    // collectAsState subscribes to the flow while this composable is in composition. Each new
    // emission recomposes the readers of darkMode.value, which swaps the era image.
    val darkMode = viewModel.isDarkMode.collectAsState()
    // The Box fills the screen so the background colour covers the whole viewport even when the
    // content is shorter than the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The scroll modifier comes before padding, so the 8.dp inset lies inside the scrolling
        // content rather than around a fixed viewport.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicCardLayer {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PremiumSelectableBox {
                        Text(
                            text = era.title,
                            modifier = Modifier.fillMaxWidth(),
                            color = LekturowoTheme.colors.text,
                            textAlign = TextAlign.Center,
                            style = LekturowoTheme.typography.title
                        )
                    }
                    Text(
                        text = "Ramy czasowe",
                        modifier = Modifier.fillMaxWidth(),
                        color = LekturowoTheme.colors.hint,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.subtitle
                    )

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // getImageRes maps the current dark-mode flag to a drawable id, which
                        // vectorResource loads. The image width fills the card and its height is
                        // capped at 112.dp, and ContentScale.Fit keeps its aspect ratio within
                        // that box.
                        Image(
                            imageVector = ImageVector.vectorResource(era.getImageRes(darkMode.value)),
                            contentDescription = era.title,
                            modifier = Modifier
                                .height(112.dp)
                                .fillMaxWidth(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
            Spacer(Modifier.height(spacing))
            BasicCardLayer {
                // One value serves both the column inset and the gap between the icon and its
                // label below.
                val padding = 8.dp
                Column(
                    modifier = Modifier.padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "MAPA MYŚLI",
                        modifier = Modifier.fillMaxWidth(),
                        color = LekturowoTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.title
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only this icon-and-label column takes the tap, not the whole card.
                        // noRippleClickable means the tap shows no ripple feedback.
                        Column(
                            modifier = Modifier.noRippleClickable {
                                viewModel.navigateToMindMap(navigator, era)
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Image(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_compress),
                                contentDescription = "Arrow down",
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Fit
                            )
                            Text(
                                text = "POKAŻ",
                                modifier = Modifier.padding(top = padding),
                                color = LekturowoTheme.colors.text,
                                textAlign = TextAlign.Center,
                                style = LekturowoTheme.typography.player
                            )
                        }
                    }
                }
            }
            for (detail in era.details) {
                Spacer(modifier = Modifier.height(spacing))
                CardWithHeaderAndHTMLText(
                    title = detail.title,
                    text = detail.summary
                )
            }
            Copyrights()
        }
    }
}
