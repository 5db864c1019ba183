/*
 * Renders a vertical list of benefit lines, each led by a small Lottie checkbox animation.
 * PremiumBenefits places one PremiumBenefit per string, in list order, with 2dp vertical padding.
 * Each row loads the checkbox composition from raw resources and animates it on its own.
 */
package com.pelsavan.lekturowo.ui.premium.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun PremiumBenefits(modifier: Modifier = Modifier, benefits: List<String>) {

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list gives an empty full-width column; the caller's modifier styles the column,
        // not the rows.
        benefits.forEach { benefit ->
            PremiumBenefit(
                Modifier.padding(vertical = 2.dp),
                benefit
            )
        }
    }
}

@Composable
fun PremiumBenefit(
    modifier: Modifier = Modifier,
    benefit: String
) {

    // The composition loads asynchronously and is null until ready; by default progress runs
    // through it once, so each checkbox plays a single time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.checkbox))
    val progress by animateLottieCompositionAsState(composition)

    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passing progress as a lambda defers the state read to drawing instead of recomposing the
        // row on every frame.
        LottieAnimation(
            composition,
            { progress },
            Modifier
                .height(10.dp)
                .width(10.dp),
        )

        Text(
            text = benefit,
            modifier = Modifier.padding(start = 4.dp),
            color = LekturowoTheme.colors.text,
            style = LekturowoTheme.typography.content,
        )
    }
}
