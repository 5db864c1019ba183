/*
 * Wraps composable content so its text becomes selectable only when the premium flag is set, with
 * selection handles and highlight tinted from the theme's primary colour.
 */
package com.pelsavan.lekturowo.ui.components.basics

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.pelsavan.lekturowo.providers.TextSpecProvider
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

//premium users are allowed to select and copy the text in boxes
@Composable
fun PremiumSelectableBox(
    content: @Composable () -> Unit
) {
    val isPremiumUser = TextSpecProvider.isPremiumUser

    // Handles use the primary colour, and the highlight behind selected text is that colour at 40%
    // opacity.
    val textSelectionColors = TextSelectionColors(
        handleColor = LekturowoTheme.colors.primary,
        backgroundColor = LekturowoTheme.colors.primary.copy(alpha = 0.4f)
    )

    if (isPremiumUser.value) {
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
            SelectionContainer {
                content()
            }
        }
    } else {
        // Without a SelectionContainer, the same content is shown but its text cannot be selected.
        content()
    }
}
