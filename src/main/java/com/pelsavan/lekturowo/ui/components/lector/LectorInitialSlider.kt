/*
 * Draws a fixed, non-interactive progress row in which two placeholder time labels flank a
 * disabled slider held at zero, all tinted from theme colors. It reads no state, so every
 * composition looks the same.
 */
package com.pelsavan.lekturowo.ui.components.lector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LectorInitialSlider() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The fixed 25 dp width with end alignment keeps this label's text against the slider. The
        // right label mirrors it with start alignment.
        Text(
            modifier = Modifier
                .width(25.dp),
            text = "00.00",
            color = LekturowoTheme.colors.secondGray,
            textAlign = TextAlign.End,
            style = LekturowoTheme.typography.player
        )
        // weight(1f) gives the slider all width left after both 25 dp labels and its own 4 dp side
        // padding. Because enabled is false and onValueChange is empty, drags do nothing and value
        // stays 0f, the start of the default range.
        Slider(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 0.dp)
                .weight(1f),
            value = 0f,
            onValueChange = {},
            enabled = false,
            colors = SliderDefaults.colors(
                activeTrackColor = LekturowoTheme.colors.sliderThumb,
                inactiveTrackColor = LekturowoTheme.colors.secondGray
            )
        )
        Text(
            modifier = Modifier
                .width(25.dp),
            text = "00.00",
            color = LekturowoTheme.colors.secondGray,
            textAlign = TextAlign.Start,
            style = LekturowoTheme.typography.player
        )
    }
}
