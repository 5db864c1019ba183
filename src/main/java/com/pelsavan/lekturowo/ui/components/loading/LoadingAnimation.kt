/*
 * Draws a spinning ring loader. An infinite transition drives an angle from 0 to 360 degrees at
 * constant speed. That angle rotates a full progress ring whose border is painted with a sweep
 * gradient of the given colors. The motion is visible only through the rotating gradient, since
 * the ring itself stays at full progress.
 */
package com.pelsavan.lekturowo.ui.components.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LoadingAnimation(
    modifier: Modifier = Modifier,
    indicatorSize: Dp,
    circleColors: List<Color> = listOf(LekturowoTheme.colors.primary, LekturowoTheme.colors.background),
    animationDuration: Int = 1000
) {
    val infiniteTransition = rememberInfiniteTransition()
    // LinearEasing with no delay makes the angle grow evenly, e.g. 90 degrees after 250 ms at the
    // default 1000 ms, and the restart at 0 matches 360, so the spin shows no jump.
    val angle: Float by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = animationDuration, delayMillis = 0, easing = LinearEasing)
        )
    )
    // Progress 1f draws a complete ring, and rotate comes before border in the chain, so the
    // gradient border turns with the angle.
    CircularProgressIndicator(
        progress = 1f,
        modifier = modifier
            .size(indicatorSize)
            .rotate(angle)
            .border(
                width = 4.dp,
                brush = Brush.sweepGradient(circleColors),
                shape = CircleShape
            ),
        color = MaterialTheme.colors.background,
        strokeWidth = 1.dp
    )
}
