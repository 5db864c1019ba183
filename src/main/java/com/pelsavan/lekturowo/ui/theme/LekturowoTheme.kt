/*
 * Resolves the theme setting to a palette, passes the dark-mode flag to a view model, and provides
 * the palette and typography to all content composed inside. The LekturowoTheme object reads those
 * locals back for use within that content.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel

object LekturowoTheme {
    val colors: CustomColors
        @Composable
        get() = LocalCustomColors.current

    val typography: CustomTypography
        @Composable
        get() = localCustomTypography.current
}

/**
 * The model defaults to a Hilt view model, so callers normally pass only theme, isDarkMode and
 * content.
 */
@Composable
fun LekturowoTheme(
    model: ThemeViewModel = hiltViewModel(),
    theme: Theme,
    isDarkMode: Boolean,
    content: @Composable () -> Unit) {

    val colors = when (theme) {
        Theme.LIGHT -> {
            lightColors
        }
        Theme.DARK -> {
            darkColors
        }
        Theme.SYSTEM -> {
            // SYSTEM follows the device's dark setting as read during composition.
            if (isSystemInDarkTheme()) {
                darkColors
            } else {
                lightColors
            }
        }
    }

    // Runs on every composition and forwards isDarkMode as given; the palette above comes from
    // theme and the system setting, not from this flag.
    model.updateIsDarkTheme(isDark = isDarkMode)

    CompositionLocalProvider(
        LocalCustomColors provides colors,
        localCustomTypography provides typography
    ) {
        // Only shapes are set here; Material's own colors and typography stay at their defaults,
        // while the custom values travel through the locals.
        MaterialTheme(
            content = content,
            shapes = Shapes
        )
    }
}
