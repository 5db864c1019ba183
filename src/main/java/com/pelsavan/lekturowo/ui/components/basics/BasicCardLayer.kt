/*
 * Wraps any composable content in a Material card with 15dp rounded corners and 2dp elevation,
 * where an inner Box positions the content by the given alignment. The background comes from the
 * theme's cell colour unless the caller passes another one.
 */
package com.pelsavan.lekturowo.ui.components.basics

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun BasicCardLayer(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    backgroundColor: Color = LekturowoTheme.colors.cellBackground,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        backgroundColor = backgroundColor,
        elevation = 2.dp
    ) {
        Box(contentAlignment = alignment) {
            content()
        }
    }
}
