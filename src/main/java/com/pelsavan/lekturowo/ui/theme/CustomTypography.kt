/*
 * Groups the text styles read through LekturowoTheme.typography; as a data class it compares by
 * value and offers copy for variants.
 */
package com.pelsavan.lekturowo.ui.theme

import androidx.compose.ui.text.TextStyle

data class CustomTypography(
    val lekturowo: TextStyle,
    val title: TextStyle,
    val content: TextStyle,
    val subtitle: TextStyle,
    val chapter: TextStyle,
    val menuLight: TextStyle,
    val menuBold: TextStyle,
    val footerItalic: TextStyle,
    val h1: TextStyle,
    val hint: TextStyle,
    val player: TextStyle,
    val detail: TextStyle,
    val speed: TextStyle
)
