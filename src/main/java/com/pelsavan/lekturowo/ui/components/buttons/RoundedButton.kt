/*
 * Draws a Material button with 15 dp rounded corners and the theme's primary colour as background,
 * holding a padded text label in the theme's badge colour and speed text style. The preview shows
 * it with a sample label and an empty click handler.
 */
package com.pelsavan.lekturowo.ui.components.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    val buttonRoundedShape = RoundedCornerShape(15.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = LekturowoTheme.colors.primary
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = buttonRoundedShape,
        colors = buttonColors,
    ) {
        // The colour is set on the Text itself, so it overrides the content colour that
        // buttonColors would otherwise give the label.
        Text(
            text = text,
            modifier = Modifier.padding(
                vertical = 2.dp,
                horizontal = 16.dp,
            ),
            color = LekturowoTheme.colors.badge,
            style = LekturowoTheme.typography.speed
        )
    }
}

@Preview
@Composable
fun RoundedButtonPreview() {
    RoundedButton(text = "Spróbuj ponownie") {}
}
