/*
 * Renders HTML content text in the app's theme, with size and alignment read from TextSpecProvider
 * when it composes.
 */
package com.pelsavan.lekturowo.ui.components.basics

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pelsavan.lekturowo.providers.TextSpecProvider
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Shows HTML markup as styled text, at the font size and justification of the text settings.
 */
@Composable
fun TextHTML(text: String, modifier: Modifier = Modifier) {
    // remember, keyed on text, parses the markup once per distinct string rather than on every
    // recomposition. The font size setting is a plain number, taken as sp.
    Text(
        text = remember(text) { AnnotatedString.fromHtml(text) },
        modifier = modifier,
        color = LekturowoTheme.colors.text,
        fontSize = TextSpecProvider.fontSize.value.sp,
        textAlign = if (TextSpecProvider.justificationOn.value) TextAlign.Justify else TextAlign.Start,
        style = LekturowoTheme.typography.content,
    )
}
