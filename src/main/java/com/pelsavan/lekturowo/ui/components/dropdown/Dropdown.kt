/*
 * Draws an icon button with an optional numeric badge and a dropdown menu anchored to the same
 * Box, keeping no open or closed state of its own. The caller owns showDropdown and gets every
 * requested change through showDropdownStateChange: a tap asks for the opposite value and a
 * dismissal asks for false, so the menu moves only when the caller passes the new value back.
 */
package com.pelsavan.lekturowo.ui.components.dropdown

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun Dropdown(
    modifier: Modifier = Modifier,
    showDropdown: Boolean,
    @DrawableRes iconRes: Int,
    badge: Int? = null,
    showDropdownStateChange: (Boolean) -> Unit,
    dropdownContent: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        IconButton(
            onClick = { showDropdownStateChange(!showDropdown) }
        ) {
            // A null badge leaves the badge slot empty and only the icon shows; badge = 3 shows
            // the text "3".
            BadgedBox(badge = {
                if (badge != null) {
                    Badge(
                        backgroundColor = LekturowoTheme.colors.primary
                    ) {
                        Text(
                            text = badge.toString(),
                            style = LekturowoTheme.typography.menuBold,
                            color = LekturowoTheme.colors.badge
                        )
                    }
                }
            }) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconRes),
                    contentDescription = "Icon",
                    tint = LekturowoTheme.colors.text
                )
            }
        }
        // Only the medium shape is replaced, which the material DropdownMenu uses for its surface,
        // giving it a small top-end corner; dropdownContent also sees this override.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(
                medium = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 4.dp,
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                )
            )
        ) {
            DropdownMenu(
                expanded = showDropdown,
                onDismissRequest = { showDropdownStateChange(false) },
                modifier = Modifier.background(LekturowoTheme.colors.background)
            ) {
                // Picking an item does not close the menu here; content that should close it must
                // change the caller's showDropdown state.
                dropdownContent()
            }
        }
    }
}
