/*
 * Shows a clickable card drawn on BasicCardLayer, with a vector image above a centred title, both
 * styled from the theme. A column centres the two children and pads them by 8 dp, and the whole
 * card area takes the click.
 */
package com.pelsavan.lekturowo.ui.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun RectangleCard(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes image: Int,
    onClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier, so any padding the caller gives lies
    // outside the clickable area. The wrapping lambda is remembered per onClick, so a new one is
    // made only when a different onClick is passed.
    BasicCardLayer(modifier = modifier
        .clickable(onClick = remember(onClick) { { onClick() } })) {
        Column(modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // image must name a vector drawable, because vectorResource loads it as an
            // ImageVector. Fit scales it to lie within the 112 dp tall strip without cropping.
            Image(
                imageVector = ImageVector.vectorResource(image),
                contentDescription = "Lecture image",
                modifier = Modifier
                    .height(112.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxHeight(),
                color = LekturowoTheme.colors.cellText,
                textAlign = TextAlign.Center,
                style = LekturowoTheme.typography.title
            )
        }
    }
}
