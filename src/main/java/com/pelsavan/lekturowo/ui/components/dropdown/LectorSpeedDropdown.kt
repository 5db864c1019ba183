/*
 * Shows the current lector speed as a text button and, when tapped, opens a dropdown listing every
 * LectorSpeed value. A local flag controls whether the menu is open. Opening the menu calls
 * MaskHelper.showMask, and each way of closing it, whether by dismissal or by picking a speed,
 * calls MaskHelper.hideMask, so those two calls stay paired. Picking a speed reports it to the
 * caller through onUiEvent as UpdatePlaybackSpeed.
 */
package com.pelsavan.lekturowo.ui.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.helpers.MaskHelper
import com.pelsavan.lekturowo.model.LectorSpeed
import com.pelsavan.lekturowo.ui.components.basics.NoRippleInteractionSource
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIEvent
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * The title is shown with an "x" prefix and is also compared against each speed's description to
 * decide which entry gets underlined.
 */
@Composable
fun LectorSpeedDropdown(
    title: String,
    onUiEvent: (LectorUIEvent) -> Unit
) {
    // Held in remember, so it survives recomposition; the menu starts closed.
    var showMenu by remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        TextButton(
            onClick = {
                showMenu = true
                MaskHelper.showMask()
            },
            interactionSource = NoRippleInteractionSource(),
            content = {
                Text(
                    text = "x$title",
                    style = LekturowoTheme.typography.speed,
                    color = LekturowoTheme.colors.text
                )
            }
        )

        // DropdownMenu takes its surface shape from MaterialTheme.shapes.medium, so this local
        // override gives only this menu 16dp rounded corners.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(16.dp))
        ) {
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = {
                    showMenu = false
                    MaskHelper.hideMask()
                },
                modifier = Modifier.background(LekturowoTheme.colors.background)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // One Text row per enum constant, in declaration order.
                    for (speed in LectorSpeed.values()) {
                        // Read in the composable scope so the drawBehind lambda below captures a
                        // plain colour value.
                        val primary =
                            LekturowoTheme.colors.primary
                        Text(
                            text = speed.description,
                            style = LekturowoTheme.typography.content,
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 8.dp)
                                .drawBehind {
                                    val strokeWidth = 1.dp.toPx()
                                    // Padding comes before drawBehind, so size is the text's own
                                    // box and the line falls 10px below it, into the padding. For
                                    // example, height 40px and stroke 3px give y = 40 - 1.5 + 10 =
                                    // 48.5.
                                    val y = size.height - strokeWidth / 2 + 10
                                    // Matching is by exact string, so if no description equals the
                                    // title, no row is underlined.
                                    if (speed.description == title) {
                                        drawLine(
                                            color = primary,
                                            start = Offset(0f, y),
                                            end = Offset(size.width, y),
                                            strokeWidth = strokeWidth
                                        )
                                    }
                                }
                                .clickable {
                                    // The event is sent before the menu closes, and the mask is
                                    // hidden here just as it is on dismissal.
                                    onUiEvent(LectorUIEvent.UpdatePlaybackSpeed(speed))
                                    showMenu = false
                                    MaskHelper.hideMask()
                                },
                            color = LekturowoTheme.colors.text
                        )
                    }
                }
            }
        }
    }
}
