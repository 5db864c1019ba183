/*
 * Lists the named color roles the UI draws with; each palette in Color.kt fills every role, and
 * LekturowoTheme.colors returns the one currently provided.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * A plain class rather than a data class, so two palettes with identical values are still unequal,
 * and there is no copy for deriving a variant.
 */
class CustomColors(
    val text: Color,
    val hint: Color,
    val primary: Color,
    val background: Color,
    val cellBackground: Color,
    val cellText: Color,
    val bottomNaviBackground: Color,
    val bottomNaviSelected: Color,
    val bottomNaviUnselected: Color,
    val switchThumb: Color,
    val switchTrackChecked: Color,
    val switchTrackUnchecked: Color,
    val sliderThumb: Color,
    val sliderTrackActive: Color,
    val sliderTrackInactive: Color,
    val dropdownOverlayBackground: Color,
    val settingsIconsTint: Color,
    val answerNeutral: Color,
    val answerPositive: Color,
    val answerNegative: Color,
    val badge: Color,
    val lightGray: Color,
    val secondGray: Color,
    val pdfBackground: Color
)
