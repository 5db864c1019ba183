/*
 * Shows a test start screen: an endlessly looping Lottie button inside a card, which asks the view
 * model to start the test for the given testModel when tapped. A LaunchedEffect collects the view
 * model's testStartScreenEvent flow. On StartTest it navigates to the test screen, passing the
 * questions packed into a byte array. On TestNotExist it shows a short toast instead. The screen
 * reacts only to those events, not to the click itself.
 */
package com.pelsavan.lekturowo.ui.test.start

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.zipToByteArray
import com.pelsavan.lekturowo.providers.resources.TestModel
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.destinations.TestScreenDestination
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Destination
@Composable
fun TestStartScreen(
    navigator: DestinationsNavigator,
    viewModel: TestStartViewModel = hiltViewModel(),
    testModel: TestModel,
) {
    val ctx = LocalContext.current
    // Keyed on the context, so collection starts once when the screen enters composition and
    // restarts only if the context changes; leaving composition cancels it.
    LaunchedEffect(ctx) {
        viewModel.testStartScreenEvent.collect {
            when (it) {
                is TestStartScreenEvent.StartTest -> {
                    // The questions go to the destination as a byte array via zipToByteArray,
                    // together with the same testModel this screen received.
                    navigator.navigate(TestScreenDestination(it.questions.zipToByteArray(), testModel))
                }
                is TestStartScreenEvent.TestNotExist -> {
                    Toast.makeText(ctx, "Brak testu dla tej lektury :)", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        BasicCardLayer(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .padding(bottom = 15.dp),
        ) {
            TestStartButton(modifier = Modifier
                .padding(24.dp)
                // Click handling without a ripple indication
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // This call returns nothing here; its outcome comes back later through
                        // testStartScreenEvent.
                        viewModel.startTest(testModel = testModel)
                    }
                }
            )
        }
    }
}

@Composable
fun TestStartButton(modifier: Modifier = Modifier) {

    // The composition loads asynchronously and stays null until the raw resource is parsed.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.test_start_button_light
        )
    )
    // With IterateForever, progress keeps cycling from 0 to 1 for as long as the button is
    // composed.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    LottieAnimation(
        composition,
        { progress },
        modifier = modifier,
    )
}
