/*
 * Shows the end-of-test summary screen inside a centred card. The state comes from
 * TestResultViewModel: the questions, the test model, the percentage score, an optional Lottie
 * resource, the two result messages and a dark-mode flow. Everything inside the card depends on
 * the test model being non-null. The retry button first notifies the view model. It then navigates
 * back to TestScreenDestination with the same questions, packed by zipToByteArray, and the same
 * test model. CongratsLottie loops a raw Lottie resource and is drawn only when the view model
 * supplies one.
 */
package com.pelsavan.lekturowo.ui.test.result

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.zipToByteArray
import com.pelsavan.lekturowo.providers.resources.TestMode
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.buttons.RoundedButton
import com.pelsavan.lekturowo.ui.destinations.TestScreenDestination
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun TestResultScreen(
    navigator: DestinationsNavigator,
    viewModel: TestResultViewModel = hiltViewModel(),
    testResult: TestResult
) {
    // Each `by` delegate reads a Compose State, so reading it here subscribes the screen to
    // recomposition whenever the view model changes that value.
    val questions by viewModel.questions
    val testModel by viewModel.testModel
    val result by viewModel.result
    val lottie by viewModel.lottieAnimRes
    val resultTitle by viewModel.resultMessageTitle
    val resultSubtitle by viewModel.resultMessageSubtitle
    // The dark-mode flow is collected into a State and kept as a State object; its value is read
    // only in the ERA branch to pick the image variant.
    val darkMode = viewModel.isDarkMode.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        BasicCardLayer(
            Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Until the view model sets the test model, the card renders empty; `it` is the
                // same model later passed to the retry navigation.
                testModel?.let {

                    // BOOK shows a fixed 115 by 115 dp icon tinted with the text colour. ERA shows
                    // an untinted image that fills the width at 112 dp height, chosen by dark
                    // mode. Any other mode shows no image, and the title follows directly.
                    when (it.mode) {
                        TestMode.BOOK -> {
                            Image(
                                imageVector = ImageVector.vectorResource(id = it.testImageRes),
                                contentDescription = "Lecture image",
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .height(115.dp)
                                    .width(115.dp),
                                colorFilter = ColorFilter.tint(LekturowoTheme.colors.text)
                            )
                        }

                        TestMode.ERA -> {
                            Image(
                                imageVector = ImageVector.vectorResource(
                                    id = it.getEraImageRes(darkMode.value)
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

                    Spacer(Modifier.height(8.dp))

                    Text(
                        text = it.testTitle,
                        color = LekturowoTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.chapter,
                    )

                    Spacer(Modifier.height(45.dp))

                    Text(
                        text = resultTitle,
                        color = LekturowoTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.chapter,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(Modifier.height(31.dp))

                    Text(
                        text = "Twój wynik to $result% znajomości ${it.testResultTitle}",
                        color = LekturowoTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.content,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(Modifier.height(15.dp))

                    Text(
                        text = resultSubtitle,
                        color = LekturowoTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.menuBold,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // The animation is only added when the view model provides a non-null raw
                    // resource id, so the layout shrinks without it.
                    lottie?.let { CongratsLottie(it) }

                    RoundedButton(
                        Modifier.padding(bottom = 16.dp),
                        stringResource(R.string.button_try_again)
                    ) {
                        // The view model is told about the retry before navigation starts.
                        viewModel.tryAgainTouchIn()
                        // The questions are serialized to a byte array so they can travel as a
                        // navigation argument, alongside the current test model.
                        navigator.navigate(
                            TestScreenDestination(
                                questions.zipToByteArray(),
                                it
                            )
                        ) {
                            // This runs inside the navigation options block and pops the back
                            // stack through the navigator.
                            navigator.popBackStack()
                        }
                    }
                }
            }
        }
    }
}


@Composable
fun CongratsLottie(lottieRaw: Int) {
    // The composition loads asynchronously, so lottie.value stays null until the raw resource is
    // parsed; both calls below accept that null.
    val lottie = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(lottieRaw)
    )
    // Int.MAX_VALUE iterations equals Lottie's forever-iterate constant, so the animation loops
    // for as long as the screen is shown.
    val progress by animateLottieCompositionAsState(
        lottie.value,
        iterations = Int.MAX_VALUE
    )
    LottieAnimation(
        composition = lottie.value,
        progress = { progress },
        modifier = Modifier
            .padding(bottom = 10.dp)
    )
}
