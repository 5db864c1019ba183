/*
 * Renders the lecture player's control row: backward, play/pause and forward buttons in the
 * middle, a fixed gap on the left and a speed dropdown on the right. The panel keeps no state of
 * its own. The caller passes in the play icon, the buffering flag and the current speed, and every
 * user action goes back out through the single onUiEvent callback as a LectorUIEvent. While
 * buffering, the play/pause button shows a loading animation on top of itself.
 */
package com.pelsavan.lekturowo.ui.components.lector

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.model.LectorSpeed
import com.pelsavan.lekturowo.ui.components.basics.NoRippleInteractionSource
import com.pelsavan.lekturowo.ui.components.dropdown.LectorSpeedDropdown
import com.pelsavan.lekturowo.ui.components.loading.LoadingAnimation
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIEvent
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LectorControlPanel(
    @DrawableRes playIcon: Int,
    isBuffering: Boolean,
    lectorSpeed: LectorSpeed,
    onUiEvent: (LectorUIEvent) -> Unit
) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
) {
    // spacer
    Row(horizontalArrangement = Arrangement.Center,  verticalAlignment = Alignment.CenterVertically) {
        // The gap is a fixed 64 dp and does not measure the dropdown on the right, so the center
        // group sits in the middle of the row only when the two side widths happen to match.
        Spacer(modifier = Modifier.width(64.dp))
    }
    // center
    Row(horizontalArrangement = Arrangement.Center,  verticalAlignment = Alignment.CenterVertically) {
        LectorControlPanelAdditionalButton(R.drawable.ic_backward) {
            onUiEvent(LectorUIEvent.Backward)
        }

        // Events from the play/pause button are forwarded unchanged; the shown button only emits
        // PlayPause.
        LectorControlPanelPlayableButton(playIcon, isBuffering) { onUiEvent(it) }

        LectorControlPanelAdditionalButton(R.drawable.ic_forward) {
            onUiEvent(LectorUIEvent.Forward)
        }
    }
    // right
    Row(horizontalArrangement = Arrangement.Start,  verticalAlignment = Alignment.CenterVertically) {
        // The dropdown gets only the speed's description text, and any event it emits goes
        // straight to onUiEvent.
        LectorSpeedDropdown(lectorSpeed.description) { onUiEvent(it) }
    }
}

@Composable
fun LectorControlPanelAdditionalButton(@DrawableRes iconRes: Int, onClickEvent: () -> Unit) {
    IconButton(
        onClick = { onClickEvent() },
        interactionSource = NoRippleInteractionSource()
    ) {
        // ImageVector.vectorResource only loads vector drawables, so iconRes must point to one.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = "Lecture image",
            tint = LekturowoTheme.colors.text
        )
    }
}

@Composable
fun LectorControlPanelPlayableButton(
    @DrawableRes playIcon:Int,
    isBuffering: Boolean,
    onUiEvent: (LectorUIEvent) -> Unit
) {
    // The Box lets the loading animation overlap the button; TopStart places the button, while the
    // animation overrides this with its own center alignment.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        OutlinedButton(
            onClick = { onUiEvent(LectorUIEvent.PlayPause) },
            modifier = Modifier.size(52.dp),
            shape = CircleShape,
            border = BorderStroke(0.dp, LekturowoTheme.colors.primary),
            colors = ButtonDefaults.buttonColors(backgroundColor = LekturowoTheme.colors.primary),
            contentPadding = PaddingValues(0.dp)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(playIcon),
                contentDescription = "Lecture image"
            )
        }

        // The animation is declared after the button, so it draws on top, and its 52 dp size
        // matches the button so it covers the whole circle.
        if (isBuffering) {
            LoadingAnimation(
                modifier = Modifier.align(Alignment.Center),
                52.dp
            )
        }
    }
}
