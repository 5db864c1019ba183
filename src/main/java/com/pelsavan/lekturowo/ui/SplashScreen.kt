/*
 * Shows a 200 dp Lottie logo centred on a black screen as the root graph's start destination. One
 * launched coroutine waits a fixed time and then moves to the main screen. The animation and the
 * timer run independently, so a longer animation is cut off and a shorter one simply stays on its
 * last frame.
 */
package com.pelsavan.lekturowo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.destinations.MainScreenDestination
import kotlinx.coroutines.delay

@RootNavGraph(start = true) // this sets this as the start destination of the default nav graph.
@Composable
fun SplashScreen(
    navigator: DestinationsNavigator,
) {
    // Keying on Unit starts the coroutine once when the screen enters composition, and
    // recomposition does not restart it. It is cancelled if the screen leaves composition early.
    LaunchedEffect(Unit) {
        // The wait is 2500 ms, whatever the animation's length.
        delay(2500)

        navigator.navigate(MainScreenDestination()) {
            // Pops the splash entry from the back stack while the navigation options are built.
            navigator.popBackStack()
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        // The composition loads asynchronously and stays null until the raw resource is parsed, so
        // nothing draws at first.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.lekturowo),
        )
        val logoAnimationState = animateLottieCompositionAsState(composition)

        LottieAnimation(
            composition = composition,
            progress = { logoAnimationState.progress },
            modifier = Modifier.height(200.dp).width(200.dp),
        )
    }
}
