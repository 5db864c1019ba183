/*
 * Renders a playback seek bar as one row with the elapsed-time text, a slider and the duration
 * text. The slider follows the caller's progressValue until the user drags it. The dragged value
 * stays local and reaches the caller only as a LectorUIEvent.UpdateProgress when the drag ends.
 * After that the slider follows progressValue again.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIEvent
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LectorSlider(
    progressValue: Float,
    progress: String,
    duration: String,
    onUiEvent: (LectorUIEvent) -> Unit
) {
    // While the user drags, the slider shows the dragged value instead of the playback progress
    val newProgressValue = remember { mutableStateOf(0f) }
    // This flag, not the stored number, picks the slider's source, since newProgressValue starts
    // at 0f and 0f is also a real position.
    val useNewProgressValue = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 25.dp width keeps the slider's width from shifting as the time strings change
        // length. End alignment puts the text against the slider.
        Text(
            text = progress,
            modifier = Modifier
                .width(25.dp),
            color = LekturowoTheme.colors.text,
            textAlign = TextAlign.End,
            style = LekturowoTheme.typography.player,
        )

        // No valueRange is passed, so the slider uses the default 0f..1f range, and a thumb
        // dragged to the middle yields 0.5.
        Slider(
            value = if (useNewProgressValue.value) newProgressValue.value else progressValue,
            onValueChange = remember(newProgressValue, useNewProgressValue) {
                { value ->
                    newProgressValue.value = value
                    useNewProgressValue.value = true
                }
            },
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .weight(1f),
            onValueChangeFinished = remember(onUiEvent, newProgressValue, useNewProgressValue) {
                {
                    onUiEvent(LectorUIEvent.UpdateProgress(newProgressValue.value))
                    // Cleared only after the event is sent, so the slider again shows
                    // progressValue from the caller.
                    useNewProgressValue.value = false
                }
            },
            colors = SliderDefaults.colors(
                thumbColor = LekturowoTheme.colors.sliderThumb,
                activeTrackColor = LekturowoTheme.colors.sliderTrackActive,
                inactiveTrackColor = LekturowoTheme.colors.sliderTrackInactive
            )
        )

        // Start alignment puts the duration text against the slider.
        Text(
            text = duration,
            modifier = Modifier
                .width(25.dp),
            color = LekturowoTheme.colors.text,
            textAlign = TextAlign.Start,
            style = LekturowoTheme.typography.player
        )
    }
}
