/*
 * Runs a quiz screen in two phases picked by the view model's state: a settings card where the
 * player picks how many questions to answer, then a game layout with one question and three answer
 * cards. The composable only reads observable values from TestViewModel and forwards taps to it;
 * the view model decides the question order, answer colours, progress and when touches are locked.
 * A one-shot event stream from the same view model asks the screen to show an ad or to leave for
 * the result screen. AsnwerButton draws a single answer card whose colour and font weight follow
 * its AnswerState.
 */
package com.pelsavan.lekturowo.ui.test.test

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.providers.AdMobProvider
import com.pelsavan.lekturowo.providers.resources.TestMode
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.buttons.RoundedButton
import com.pelsavan.lekturowo.ui.destinations.TestResultScreenDestination
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Destination
@Composable
fun TestScreen(
    navigator: DestinationsNavigator,
    viewModel: TestViewModel = hiltViewModel(),
    questionsAsByteArray: ByteArray,
    testModel: TestModel
) {
    // Each remember keeps the view model's observable holder across recompositions, and the by
    // delegate reads its value during composition, so any change the view model makes to one of
    // these values recomposes the parts that read it.
    val state by remember { viewModel.state }
    val ans1State by remember { viewModel.ans1State }
    val ans2State by remember { viewModel.ans2State }
    val ans3State by remember { viewModel.ans3State }
    val ans1Text by remember { viewModel.ans1Text }
    val ans2Text by remember { viewModel.ans2Text }
    val ans3Text by remember { viewModel.ans3Text }
    val question by remember { viewModel.question }
    val currentQuestionNumber by remember { viewModel.currentQuestionNumber }
    val maxQuestionsNumber by remember { viewModel.maxQuestionsNumber }
    val choosedQuestionsNumbers by remember { viewModel.choosedQuestionsNumbers }
    val choosedQuestionsNumbersSlider by remember { viewModel.choosedQuestionsNumbersSlider }
    val progress by remember { viewModel.progress }
    val lockTouches by remember { viewModel.lockTouches }

    // Keyed on viewModel, the same lambda instance is handed to RoundedButton on every
    // recomposition, and a new one is built only when a different view model is supplied.
    val acceptSettingsTouchIn = remember(viewModel) { { viewModel.acceptSettingsTouchIn() } }
    val context = LocalContext.current

    // Collected as Compose state so that a change in the theme setting recomposes the ERA header
    // image, which picks its resource from this flag.
    val isDarkMode = viewModel.isDarkMode().collectAsState()

    // Keyed on context, the collector starts once when the screen enters composition and is
    // cancelled when it leaves; it restarts only if the context changes, so events are not
    // collected twice.
    LaunchedEffect(context) {
        viewModel.testScreenEvent.collect {
            when (it) {
                is TestScreenEvent.ShowAd -> {
                    AdMobProvider.showAdInsideTest()
                }

                is TestScreenEvent.End -> {
                    // The result is computed from the view model at the moment End arrives. The
                    // options block passed to navigate calls popBackStack, removing the current
                    // back stack entry as part of this navigation.
                    navigator.navigate(TestResultScreenDestination(viewModel.getTestResult(testModel = testModel))) {
                        navigator.popBackStack()
                    }
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Only SETTINGS and GAME draw anything; for any other state value the outer background box
        // stays empty.
        when (state) {
            TestScreenState.SETTINGS -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LekturowoTheme.colors.background),
                contentAlignment = Alignment.Center
            ) {
                BasicCardLayer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.choose_number_of_questions),
                            color = LekturowoTheme.colors.text,
                            style = LekturowoTheme.typography.h1
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        // The slider reports raw float positions to updateNumberOfQuestions and
                        // shows choosedQuestionsNumbersSlider, while the label below shows
                        // choosedQuestionsNumbers, a separate value. Dragging to 17.4, for
                        // example, passes 17.4 to the view model, and the label shows whatever
                        // count the view model stores from that.
                        Slider(
                            value = choosedQuestionsNumbersSlider,
                            onValueChange = {
                                viewModel.updateNumberOfQuestions(it)
                            },
                            valueRange = 10f..maxQuestionsNumber.toFloat(),
                            colors = SliderDefaults.colors(
                                thumbColor = LekturowoTheme.colors.sliderThumb,
                                activeTrackColor = LekturowoTheme.colors.sliderTrackActive,
                                inactiveTrackColor = LekturowoTheme.colors.sliderTrackInactive,
                            )
                        )
                        Text(
                            text = choosedQuestionsNumbers.toString(),
                            color = LekturowoTheme.colors.text,
                            style = LekturowoTheme.typography.chapter
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                        // Accepting hands control to the view model, which is expected to switch
                        // state to GAME for the question layout to appear.
                        RoundedButton(
                            modifier = Modifier.padding(vertical = 16.dp),
                            text = stringResource(R.string.accept),
                            onClick = acceptSettingsTouchIn
                        )
                    }
                }
            }

            TestScreenState.GAME -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Weights split the height left after the three fixed 14 dp spacers in the ratio
                // 2.5:1:1:1, so the header card takes 2.5/5.5, about 45 percent, and each answer
                // card about 18 percent.
                BasicCardLayer(
                    modifier = Modifier
                        .weight(2.5f)
                        .fillMaxWidth(),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))

                        // The header image depends on the test kind: BOOK shows one fixed vector
                        // tinted with the text colour, ERA picks an untinted vector by dark mode,
                        // and any other mode shows no image.
                        when (testModel.mode) {
                            TestMode.BOOK -> {
                                Image(imageVector = ImageVector.vectorResource(id = testModel.testImageRes),
                                    contentDescription = "Lecture image",
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .height(100.dp)
                                        .width(100.dp),
                                    colorFilter = ColorFilter.tint(LekturowoTheme.colors.text)
                                )
                            }

                            TestMode.ERA -> {
                                Image(
                                    imageVector = ImageVector.vectorResource(
                                        id = testModel.getEraImageRes(
                                            isDarkMode.value
                                        )
                                    ),
                                    contentDescription = "Lecture image",
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .height(112.dp)
                                        .fillMaxWidth(),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Fit
                                )
                            }

                            else -> {}
                        }

                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = testModel.testTitle,
                            color = LekturowoTheme.colors.primary,
                            style = LekturowoTheme.typography.chapter
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Shows the position within the chosen test length, for example 3/20 when
                        // the third of twenty chosen questions is displayed.
                        Text(
                            text = "$currentQuestionNumber/${choosedQuestionsNumbers}",
                            color = LekturowoTheme.colors.hint,
                            style = LekturowoTheme.typography.content
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // The indicator expects a fraction between 0 and 1, so progress must
                        // already be scaled by the view model; 0.5 fills half the bar.
                        LinearProgressIndicator(
                            progress = progress,
                            color = LekturowoTheme.colors.primary,
                            backgroundColor = LekturowoTheme.colors.sliderTrackInactive
                        )
                        // fillMaxSize takes the rest of the card below the header, and the
                        // question text is centred in that leftover area.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 8.dp, vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = question,
                                modifier = Modifier.fillMaxWidth(),
                                color = LekturowoTheme.colors.text,
                                textAlign = TextAlign.Center,
                                style = LekturowoTheme.typography.h1,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
                // All three cards share the same lockTouches flag, so while the view model has
                // touches locked none of the answers can be chosen. Each tap calls the view model
                // method for that answer position.
                AsnwerButton(
                    modifier = Modifier.weight(1f),
                    state = ans1State,
                    text = ans1Text,
                    lockTouches = lockTouches,
                    onClick = { viewModel.answer1TouchIn() }
                )
                Spacer(modifier = Modifier.height(14.dp))
                AsnwerButton(
                    modifier = Modifier.weight(1f),
                    state = ans2State,
                    text = ans2Text,
                    lockTouches = lockTouches,
                    onClick = { viewModel.answer2TouchIn() }
                )
                Spacer(modifier = Modifier.height(14.dp))
                AsnwerButton(
                    modifier = Modifier.weight(1f),
                    state = ans3State,
                    text = ans3Text,
                    lockTouches = lockTouches,
                    onClick = { viewModel.answer3TouchIn() }
                )
            }
        }
    }
}

/**
 * Shows one answer as a full-width card whose state sets both the background colour and the font
 * weight.
 */
@Composable
fun AsnwerButton(
    modifier: Modifier = Modifier,
    state: AnswerState,
    text: String,
    lockTouches: Boolean,
    onClick: () -> Unit,
) {
    // The when covers every AnswerState value, so any new enum entry must be added here and in the
    // text style below, or compilation fails.
    val answerColor = when (state) {
        AnswerState.NEUTRAL -> LekturowoTheme.colors.answerNeutral
        AnswerState.POSITIVE -> LekturowoTheme.colors.answerPositive
        AnswerState.NEGATIVE -> LekturowoTheme.colors.answerNegative
    }
    BasicCardLayer(
        modifier = modifier
            .fillMaxWidth()
            .clickable { if (!lockTouches) onClick() },
        backgroundColor = answerColor
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = LekturowoTheme.colors.text,
                textAlign = TextAlign.Center,
                style = when (state) {
                    AnswerState.NEUTRAL -> LekturowoTheme.typography.menuBold
                    AnswerState.POSITIVE -> LekturowoTheme.typography.menuBold
                    AnswerState.NEGATIVE -> LekturowoTheme.typography.menuLight
                }
            )
        }
    }
}
