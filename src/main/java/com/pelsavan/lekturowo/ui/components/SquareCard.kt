/*
 * Draws a tappable card with a square tinted vector image and a centered title, plus an optional
 * favorite star. The title's layout result is written into a remembered padding state, which
 * triggers recomposition, so a one-line title reserves the same height as a two-line one. The star
 * is emitted after the card layer, so its position comes from whatever layout the caller places
 * this composable in.
 */
package com.pelsavan.lekturowo.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.helpers.noRippleClickable
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Card showing a tinted square image above a centered title; onClick runs on a tap anywhere on the
 * card. The star appears only when isFavorite is non-null.
 */
@Composable
fun SquareCard(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes image: Int,
    isFavorite: Boolean? = null,
    favoriteClicked: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // The clickable is added to the caller's modifier, so the whole card layer routes taps to
    // onClick.
    BasicCardLayer(
        modifier = modifier
            .clickable { onClick() }
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Used to turn the layout height in pixels into dp; for example, 60 px at density 3
            // gives 20 dp.
            val density = LocalDensity.current.density
            // aspectRatio(1f) makes the image as tall as it is wide after the 40 dp side padding.
            Image(
                imageVector = ImageVector.vectorResource(image),
                contentDescription = "Lecture image",
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 40.dp)
                    .aspectRatio(1f),
                colorFilter = ColorFilter.tint(LekturowoTheme.colors.text),
            )

            // A one-line title gets bottom padding of its own height, so it takes the space of two lines
            var padding by remember { mutableStateOf(0.dp) }
            // Bottom padding does not change the text's width, so the line count and height stay
            // the same after the first layout; the second write stores the same value and the
            // padding settles.
            Text(
                modifier = Modifier
                    .padding(bottom = padding, top = 0.dp, start = 4.dp, end = 4.dp),
                text = title,
                color = LekturowoTheme.colors.text,
                style = LekturowoTheme.typography.title,
                textAlign = TextAlign.Center,
                onTextLayout = remember(density) {
                    { result ->
                        padding = if (result.lineCount > 1) (0.dp)
                        else (result.size.height / density).dp
                    }
                }
            )
        }
    }
    // When isFavorite is null, no star is drawn; true shows the filled icon and false shows the
    // empty one.
    isFavorite?.let {
        // fillMaxWidth with TopEnd pushes the star to the right edge of the width it is given.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd,
        )
        {
            // A tap on the star calls only favoriteClicked, and does nothing when that is null.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (isFavorite) R.drawable.ic_star_fill else R.drawable.ic_star_empty
                ),
                contentDescription = "Star",
                modifier = Modifier
                    .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
                    .noRippleClickable { favoriteClicked?.invoke() },
                colorFilter = ColorFilter.tint(LekturowoTheme.colors.primary),
            )
        }
    }
}
