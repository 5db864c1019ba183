/*
 * Draws one subscription product card that can be selected, built from a rounded outline, a check
 * badge, centred duration and price text, and an optional trial banner. The only inputs are the
 * product and the isSelected flag. Selection animates the card's height, thickens the border and
 * shows the badge. All children stack inside one outer Box in the order they are declared, so
 * later ones paint over earlier ones, and the trial banner covers the bottom of the outline.
 */
package com.pelsavan.lekturowo.ui.premium.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.qonversion.android.sdk.dto.products.QProduct
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.amountPerDay
import com.pelsavan.lekturowo.helpers.extensions.exist
import com.pelsavan.lekturowo.helpers.extensions.localizedName
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun PremiumBox(
    modifier: Modifier = Modifier,
    product: QProduct,
    isSelected: Boolean
) {
    // Moves between 150 and 160 dp. When isSelected flips mid-animation, the animation retargets
    // from its current value instead of jumping.
    val height by animateDpAsState(if (isSelected) 160.dp else 150.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart
    ) {
        // The outline is a separate empty box that fills the outer box, so it follows the animated
        // height. Its 15 dp corners match the trial banner's bottom corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = if (isSelected) 1.5.dp else 0.5.dp,
                    color = LekturowoTheme.colors.primary,
                    shape = RoundedCornerShape(15.dp)
                )
        )

        // The 4 dp right and 4 dp upward offset, with TopEnd alignment, pushes the badge past the
        // outline's top-right corner. An offset does not change measured size, so the badge can
        // overlap whatever sits above or beside the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(4.dp, (-4).dp),
            contentAlignment = Alignment.TopEnd
        ) {
            // The badge scales in and out with selection. Its icon has a null contentDescription,
            // so accessibility services treat it as decorative.
            AnimatedVisibility(visible = isSelected, enter = scaleIn(), exit = scaleOut()) {
                Box(
                    modifier = Modifier
                        .background(
                            color = LekturowoTheme.colors.answerPositive,
                            shape = RoundedCornerShape(8.dp)
                        )
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(1.dp)
                            .size(16.dp),
                        painter = painterResource(id = R.drawable.ic_check),
                        tint = Color.White,
                        contentDescription = null
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A newline joins the two parts, so the localized duration sits on the first line and
            // the formatted price on the second.
            Text(
                text = "${product.duration?.localizedName()}\n${product.prettyPrice}",
                color = LekturowoTheme.colors.text,
                style = LekturowoTheme.typography.menuBold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // When amountPerDay gives no value, an empty string is shown, so the spacer and the
            // column layout stay the same whether or not a daily amount exists.
            Text(
                text = product.amountPerDay() ?: "",
                color = LekturowoTheme.colors.text,
                style = LekturowoTheme.typography.menuLight,
                textAlign = TextAlign.Center,
            )
        }


        // The banner appears only when exist() holds for the trial duration. BottomCenter
        // alignment places it at the card's bottom edge, where it can overlap the lower part of
        // the centred text column.
        if (product.trialDuration.exist()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = LekturowoTheme.colors.primary,
                            shape = RoundedCornerShape(
                                bottomStart = 15.dp,
                                bottomEnd = 15.dp
                            )
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This text uses the selected-navigation colour on the primary-coloured strip,
                    // with 4 dp padding on all sides.
                    Text(
                        text = product.trialDuration.localizedName(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        textAlign = TextAlign.Center,
                        color = LekturowoTheme.colors.bottomNaviSelected,
                        style = LekturowoTheme.typography.menuLight
                    )
                }
            }
        }
    }
}
