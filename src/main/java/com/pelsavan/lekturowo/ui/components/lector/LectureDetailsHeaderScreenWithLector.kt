/*
 * Renders a lecture's detail card: a header segment always shows, and below it a section that
 * depends on the lector playback state. That section is an initial placeholder, the ready player
 * built from control, slider and schedule panels, or an error row with an animation and a retry
 * button. All state comes in as parameters, and user actions leave through the onUiEvent and
 * tryAgain callbacks. Playback progress is pulled from progressProvider and passed to the slider.
 */
package com.pelsavan.lekturowo.ui.components.lector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.model.ImmutableList
import com.pelsavan.lekturowo.model.LectorSchedule
import com.pelsavan.lekturowo.model.LectorSpeed
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.buttons.RoundedButton
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIEvent
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIState
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * The card holds no state of its own, so it only changes appearance when the caller passes new
 * values, such as a new lectorUiState after tryAgain.
 */
@Composable
fun LectureDetailsHeaderScreenWithLector(
    lectureHeader: LectureHeader,
    isPremiumUser: Boolean,
    playIcon: Int,
    durationString: String,
    lectorSpeed: LectorSpeed,
    progressProvider: () -> Pair<Float, String>,
    isBuffering: Boolean,
    scheduleList: ImmutableList<LectorSchedule>,
    lectorUiState: LectorUIState,
    onUiEvent: (LectorUIEvent) -> Unit,
    tryAgain: () -> Unit,
) {
    // progressProvider is called here in the card's own scope rather than inside the slider
    // lambda. Any Compose state it reads therefore makes the whole card recompose. The pair's
    // first value is the numeric progress and the second is its display text.
    val (progress, progressString) = progressProvider()

    BasicCardLayer(
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.CenterStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn before the state switch, so it stays visible in every lector
            // state, including errors.
            LectorHeaderSegment(lectureHeader)

            // Any lector state other than Initial, Ready or Error falls to the empty else branch
            // and shows only the header.
            when (lectorUiState) {
                is LectorUIState.Initial -> {
                    LectorInitial()
                }

                is LectorUIState.Ready -> {
                    // The three panels are passed as slot lambdas, so LectorReady decides where
                    // and whether each one appears. isPremiumUser goes both to LectorReady and to
                    // the schedule panel.
                    LectorReady(
                        isPremiumUser,
                        controlPanel = {
                            LectorControlPanel(
                                playIcon,
                                isBuffering,
                                lectorSpeed,
                                onUiEvent
                            )
                        },
                        sliderPanel = { LectorSlider(progress, progressString, durationString, onUiEvent) },
                        schedulePanel = {
                            LectorSchedulePanel(
                                scheduleList,
                                isPremiumUser,
                                onUiEvent
                            )
                        }
                    )
                }

                is LectorUIState.Error -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The composition loads from a raw resource and is remembered across
                            // recompositions. It is null until loading finishes, and during that
                            // time the animation draws nothing.
                            val errorAnimation by rememberLottieComposition(
                                spec = LottieCompositionSpec.RawRes(R.raw.error)
                            )
                            // With the default arguments, this plays the loaded composition
                            // through once rather than looping.
                            val errorAnimationState =
                                animateLottieCompositionAsState(composition = errorAnimation)
                            // Progress is passed as a lambda, so reading it each frame only
                            // affects drawing rather than recomposing this row.
                            LottieAnimation(
                                composition = errorAnimation,
                                progress = { errorAnimationState.progress },
                                modifier = Modifier
                                    .height(60.dp)
                                    .width(60.dp)
                            )
                            // The message is read from the Error state and placed after a fixed
                            // prefix, left-aligned next to the animation.
                            Text(
                                text = "Błąd: ${lectorUiState.errorMessage}",
                                modifier = Modifier.padding(start = 4.dp),
                                style = LekturowoTheme.typography.subtitle,
                                color = LekturowoTheme.colors.hint,
                                textAlign = TextAlign.Left
                            )
                        }
                        Spacer(Modifier.height(16.dp))
                        // The button only calls tryAgain. Whether the error view goes away depends
                        // on the caller supplying a different lectorUiState.
                        RoundedButton(text = "Spróbuj ponownie", onClick = { tryAgain() })
                    }
                }

                else -> {}
            }
        }
    }
}
