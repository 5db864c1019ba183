package com.pelsavan.lekturowo.ui.themes.themeDetails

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * A literary theme: its icon, title and intro, then the short and the detailed examples.
 */
@Composable
fun ThemeDetailsScreen(theme: Theme) {
    // The Box fills the whole screen and paints the theme background, so the area below short
    // content is coloured too.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The scroll modifier comes before the padding, so the 8 dp inset belongs to the scrolled
        // content and moves with it. The scroll state is remembered, so the position survives
        // recomposition.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicCardLayer(modifier = Modifier.fillMaxWidth(), alignment = Alignment.CenterStart) {
                Column {
                    Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // theme.imageRes must name a vector drawable, because it is loaded with
                        // vectorResource. The tint repaints every path in the text colour, so the
                        // icon follows the current colour scheme.
                        Image(
                            modifier = Modifier.padding(horizontal = 16.dp).size(75.dp),
                            imageVector = ImageVector.vectorResource(id = theme.imageRes),
                            contentDescription = "Theme image",
                            colorFilter = ColorFilter.tint(LekturowoTheme.colors.text)
                        )
                        Text(
                            text = theme.title,
                            color = LekturowoTheme.colors.primary,
                            style = LekturowoTheme.typography.chapter
                        )
                    }
                    // The intro sits below the icon and title row, inside the same card.
                    ThemeDetailsHeaderIntro(theme)
                }
            }
            // Both example cards take their heading from a string resource and their body from the
            // theme, rendered as HTML. The spacers keep 10 dp between the cards.
            Spacer(modifier = Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(title = stringResource(R.string.short_examples), text = theme.shortSummary)
            Spacer(modifier = Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(title = stringResource(R.string.detailed_examples), text = theme.summary)
            Copyrights()
        }
    }
}
