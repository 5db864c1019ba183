/*
 * Sets one rounded-corner shape for Material components, applied by LekturowoTheme.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * All three sizes use the same 4dp radius, so small and large components look alike.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(4.dp)
)
