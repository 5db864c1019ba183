/*
 * Lays out a reader screen by stacking three caller-supplied composable slots from top to bottom:
 * control, slider, then schedule. A gray, centered notice follows them only when isPremiumUser is
 * false. The function holds no state of its own, so everything the panels show comes from the
 * lambdas the caller passes.
 */
package com.pelsavan.lekturowo.ui.components.lector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * The slots are called with no arguments, so each lambda must capture its own state.
 */
@Composable
fun LectorReady(
    isPremiumUser: Boolean,
    controlPanel: @Composable () -> Unit,
    sliderPanel: @Composable () -> Unit,
    schedulePanel: @Composable () -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each slot has its own Row, so a panel that emits several children lays them out side by
        // side.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            controlPanel()
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            sliderPanel()
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            schedulePanel()
        }

        // Non-premium users get a notice that they are using the demo narrator
        if (!isPremiumUser) {
            // The two padding calls add up to 16dp on the left and right and 8dp at the bottom,
            // with none at the top.
            Text(
                text = "Korzystasz z wersji demonstracyjnej lektora - aby mieć dostęp do pełnego streszczenia tej lektury, dołącz do grona użytkowników Premium.",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                color = LekturowoTheme.colors.lightGray,
                textAlign = TextAlign.Center,
                style = LekturowoTheme.typography.player
            )
        }

    }
}
