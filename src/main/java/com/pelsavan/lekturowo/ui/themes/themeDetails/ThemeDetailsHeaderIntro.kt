/*
 * Shows a theme's intro string through the TextHTML component, padded by 8 dp on all four sides.
 */
package com.pelsavan.lekturowo.ui.themes.themeDetails

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.model.Theme
import com.pelsavan.lekturowo.ui.components.basics.TextHTML

@Composable
internal fun ThemeDetailsHeaderIntro(theme: Theme) {
    // The intro is passed unchanged, so TextHTML alone decides how it is rendered.
    TextHTML(
        text = theme.intro,
        modifier = Modifier.padding(8.dp),
    )
}
