package com.pelsavan.lekturowo.ui.theme

import androidx.compose.runtime.Composable

object LekturowoTheme {
    val colors: CustomColors
        @Composable
        get() = LocalCustomColors.current

    val typography: CustomTypography
        @Composable
        get() = LocalCustomTypography.current
}
