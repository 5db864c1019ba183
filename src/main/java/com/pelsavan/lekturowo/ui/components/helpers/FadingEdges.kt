/*
 * Draw-time modifier that overlays gradients on the edges of a scrolling container, reading the
 * same ScrollState that the scroll modifier updates.
 */
package com.pelsavan.lekturowo.ui.components.helpers

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Fades the scrolled content into [background] at an edge that has more content beyond it: the top
 * once scrolled down, the bottom until the end is reached.
 */
fun Modifier.fadingEdges(scrollState: ScrollState, background: Color): Modifier = drawWithContent {
    // Content is drawn first, so the gradients paint over it.
    drawContent()
    // The fade is at most 24dp and never more than half the height, so the two fades can't
    // overlap: a box 30dp tall gets 15dp fades.
    val edge = minOf(24.dp.toPx(), size.height / 2)
    if (scrollState.value > 0) {
        drawRect(Brush.verticalGradient(listOf(background, Color.Transparent), endY = edge), size = Size(size.width, edge))
    }
    // maxValue is 0 when the content fits, so in that case neither fade shows.
    if (scrollState.value < scrollState.maxValue) {
        drawRect(
            Brush.verticalGradient(listOf(Color.Transparent, background), startY = size.height - edge, endY = size.height),
            topLeft = Offset(0f, size.height - edge),
            size = Size(size.width, edge)
        )
    }
}
