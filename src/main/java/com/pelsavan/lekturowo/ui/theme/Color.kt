/*
 * Defines the dark and light palettes as two instances of the same set of named color roles. It
 * also defines the composition local through which composables read whichever palette the theme
 * has provided. LekturowoTheme picks one of these palettes and provides it, and code outside any
 * provider falls back to the dark palette.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Several roles share one value, and some are derived with copy(alpha), which keeps the color's
 * channels and changes only its opacity; for example, 0.5f turns the selected white into a
 * half-transparent white for unselected navigation items.
 */
val darkColors = CustomColors(
    text = Color(0xFFF0F2FE),
    hint = Color(0xFFC3C4C9),
    primary = Color(0xFF52A7E8),
    background = Color(0xFF040A22),
    cellBackground = Color(0xFF171C2F),
    cellText = Color(0xFFF0F2FE),
    bottomNaviBackground = Color(0xFF1A4380),
    bottomNaviSelected = Color.White,
    bottomNaviUnselected = Color.White.copy(alpha = 0.5f),
    switchThumb = Color(0xFF52A7E8),
    switchTrackChecked = Color(0xFF5A88D6),
    switchTrackUnchecked = Color(0xFFC3C4C9),
    sliderThumb = Color(0xFF52A7E8),
    sliderTrackActive = Color(0xFF5A88D6).copy(alpha = 0.5f),
    sliderTrackInactive = Color(0xFFC3C4C9),
    dropdownOverlayBackground = Color(0xFF1B283E).copy(alpha = 0.9f),
    settingsIconsTint = Color(0xFFC3C4C9),
    answerNeutral = Color(0xFF171C2F),
    answerPositive = Color(0xFF24FF00).copy(alpha = 0.3f),
    answerNegative = Color(0xFF601727),
    badge = Color.White,
    lightGray = Color(0xFFC3C4C9),
    secondGray = Color(0xFF6D707B),
    pdfBackground = Color(0xFFF0F2FD)
)

/**
 * Must set every role the dark palette sets, since CustomColors has no defaults; primary, badge,
 * secondGray and pdfBackground hold the same value in both palettes.
 */
val lightColors = CustomColors(
    text = Color(0xFF1B283E),
    hint = Color(0xFF999BA8),
    primary = Color(0xFF52A7E8),
    background = Color.White,
    cellBackground = Color(0xFFF0F2FE),
    cellText = Color(0xFF1B283E),
    bottomNaviBackground = Color(0xFF4B89DC),
    bottomNaviSelected = Color.White,
    bottomNaviUnselected = Color.White.copy(alpha = 0.5f),
    switchThumb = Color(0xFF52A7E8),
    switchTrackChecked = Color(0xFF52A7E8).copy(alpha = 0.5f),
    switchTrackUnchecked = Color(0xFFC3C4C9),
    sliderThumb = Color(0xFF52A7E8),
    sliderTrackActive = Color(0xFF52A7E8).copy(alpha = 0.5f),
    sliderTrackInactive = Color(0xFFC3C4C9),
    dropdownOverlayBackground = Color(0xFF1B283E).copy(alpha = 0.9f),
    settingsIconsTint = Color(0xFF1B283E),
    answerNeutral = Color(0xFFF0F2FE),
    answerPositive = Color(0xFF3FDE3C),
    answerNegative = Color(0xFFFB5555),
    badge = Color.White,
    lightGray = Color(0xFF999BA8),
    secondGray = Color(0xFF6D707B),
    pdfBackground = Color(0xFFF0F2FD)
)


/**
 * A static local, so changing the provided palette recomposes all content under the provider
 * rather than tracking individual reads.
 */
val LocalCustomColors = staticCompositionLocalOf { darkColors }
