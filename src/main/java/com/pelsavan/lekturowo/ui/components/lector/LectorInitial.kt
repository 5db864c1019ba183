/*
 * Placeholder lector content for use before any playback data exists: a centered loading indicator
 * row, then an inert progress slider.
 */
package com.pelsavan.lekturowo.ui.components.lector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelsavan.lekturowo.ui.components.loading.LoadingState

@Composable
fun LectorInitial() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadingState()
    }
    // Emitted beside the Row rather than inside it, so the caller's layout decides how the two are
    // stacked.
    LectorInitialSlider()
}
