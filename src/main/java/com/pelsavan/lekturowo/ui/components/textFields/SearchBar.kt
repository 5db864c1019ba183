/*
 * Stateless search bar: query, focus and searching state all come from the caller. The caller must
 * feed onFocusedChange back into isFocused for the back arrow to show. Typing, focus changes and
 * clearing pass straight through to SearchTextField.
 */
package com.pelsavan.lekturowo.ui.components.textFields

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * The search field of the lists. While the field has focus a back arrow stands before it, which
 * clears the focus and finishes the search.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onFocusedChange: (Boolean) -> Unit,
    onFinishSearching: () -> Unit,
    onClearQuery: () -> Unit,
    isSearching: Boolean,
    isFocused: Boolean,
    onDeleteTextButtonSize: Dp = 0.dp,
) {
    // Read during composition; the click lambda uses it later to drop focus from whichever element
    // holds it.
    val focusManager = LocalFocusManager.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (isFocused) {
            // Focus is cleared before onFinishSearching runs, so the search ends with the field
            // already unfocused.
            IconButton(onClick = {
                focusManager.clearFocus()
                onFinishSearching()
            }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = "Zakończ wyszukiwanie",
                    tint = LekturowoTheme.colors.primary
                )
            }
        }
        // weight(1f) gives the field all the width left after the optional arrow, so it narrows
        // while the arrow shows. onDeleteTextButtonSize becomes its end padding.
        SearchTextField(
            query = query,
            onQueryChange = onQueryChange,
            onSearchFocusChange = onFocusedChange,
            onClearQuery = onClearQuery,
            searching = isSearching,
            focused = isFocused,
            paddingEnd = onDeleteTextButtonSize,
            modifier = Modifier.weight(1f)
        )
    }
}
