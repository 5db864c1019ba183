/*
 * Shows a loading placeholder: the spinning ring above a fixed caption, stacked in a column
 * centered both ways within the space the caller's modifier gives it.
 */
package com.pelsavan.lekturowo.ui.components.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LoadingState(modifier: Modifier = Modifier, indicatorSize: Dp = 56.dp) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the size is passed on, so the ring keeps its default theme colors and one-second
        // turn.
        LoadingAnimation(
            indicatorSize = indicatorSize
        )
        // Leaves an 8 dp gap between the ring and the caption.
        Spacer(Modifier.height(8.dp))
        Text(
            text = "Ładowanie...",
            color = LekturowoTheme.colors.lightGray,
            textAlign = TextAlign.Center,
            style = LekturowoTheme.typography.footerItalic
        )
    }
}
