/*
 * Makes an element clickable without any visual press feedback.
 */
package com.pelsavan.lekturowo.ui.components.helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier = composed {
    // composed gives each use its own interaction source, remembered across recompositions, and
    // indication = null removes the ripple.
    clickable(
        indication = null,
        onClick = onClick,
        interactionSource = remember { MutableInteractionSource() }
    )
}
