/*
 * Draws a rounded search bar whose query text, focus and loading state all come from the caller.
 * Each edit is sent back through onQueryChange, focus changes go out through onSearchFocusChange,
 * and the clear button calls onClearQuery. While the query text is empty, a hint sits underneath
 * the input inside a Box. The trailing slot shows a spinner while searching, a clear icon once
 * there is text, and nothing otherwise. The focused flag changes only the surface's start padding.
 */
package com.pelsavan.lekturowo.ui.components.textFields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun SearchTextField(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearchFocusChange: (Boolean) -> Unit,
    onClearQuery: () -> Unit,
    searching: Boolean,
    focused: Boolean,
    paddingEnd: Dp,
    modifier: Modifier = Modifier
) {
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // A height of 56dp minus the 8dp top and bottom padding leaves 40dp for content. The start
    // padding drops from 8dp to 0dp while focused, and the caller sets the end padding.
    Surface(
        modifier = modifier
            .height(56.dp)
            .padding(
                top = 8.dp,
                start = if (focused) 0.dp else 8.dp,
                bottom = 8.dp,
                end = paddingEnd
            ),
        shape = RoundedCornerShape(15.dp),
        color = LekturowoTheme.colors.cellBackground,
        elevation = 2.dp,
    ) {
        // The Box stacks the hint and the input Row at the same start position, so the hint
        // appears beneath the typing area rather than beside it.
        Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
            if (query.text.isEmpty()) {
                // The hint is shown only while the text is empty, so it vanishes with the first
                // character. This padding plus the Text's own 8dp start padding gives 36dp in
                // total, which places the hint after the magnifier icon.
                SearchHint(modifier = modifier.padding(start = 28.dp, end = 8.dp))
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_magnifier),
                    contentDescription = "Magnifier",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    colorFilter = ColorFilter.tint(LekturowoTheme.colors.primary)
                )
                // The selection handle uses the primary colour, and selected text gets a
                // background of the primary colour at 40% alpha.
                val color = TextSelectionColors(
                    handleColor = LekturowoTheme.colors.primary,
                    backgroundColor = LekturowoTheme.colors.primary.copy(alpha = 0.4f)
                )
                // These selection colours are provided only to the text field inside this block.
                CompositionLocalProvider(LocalTextSelectionColors provides color) {
                    // weight(1f) lets the field take whatever width is left after the icon and the
                    // trailing slot. onFocusChanged passes each focus state straight to the
                    // caller. The gradient runs between two identical colours, so the cursor is
                    // drawn solid in the text colour.
                    BasicTextField(
                        value = query,
                        onValueChange = onQueryChange,
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .onFocusChanged { onSearchFocusChange.invoke(it.isFocused) }
                            .focusRequester(focusRequester)
                            .padding(start = 0.dp, top = 9.dp, end = 8.dp, bottom = 8.dp),
                        textStyle = TextStyle(color = LekturowoTheme.colors.text),
                        singleLine = true,
                        cursorBrush = Brush.horizontalGradient(
                            listOf(
                                LekturowoTheme.colors.text,
                                LekturowoTheme.colors.text
                            )
                        )
                    )
                }
                // Based on state either display progress indicator or cross button
                if (searching) {
                    // This branch is checked first, so while searching only the spinner shows,
                    // even if there is text. Its 36dp size plus 6dp on each side gives 48dp.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .size(36.dp)
                    )
                } else if (query.text.isNotEmpty()) {
                    // Reached only when not searching and the text is non-empty.
                    IconButton(onClick = onClearQuery) {
                        Icon(
                            imageVector = Icons.Rounded.Cancel,
                            contentDescription = null,
                            tint = LekturowoTheme.colors.primary
                        )
                    }
                }
            }
        }

    }
}

@Composable
private fun SearchHint(modifier: Modifier = Modifier) {
    // fillMaxSize comes before the caller's modifier, so the Row spans the whole Box and the
    // caller's padding is applied inside that area.
    Row(
        modifier = Modifier.fillMaxSize().then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.search),
            modifier = Modifier.padding(start = 8.dp),
            color = LekturowoTheme.colors.hint,
            style = LekturowoTheme.typography.hint
        )
    }
}
