/*
 * Bundles a bottom-bar entry's text, navigation route and icon.
 */
package com.pelsavan.lekturowo.ui.components.bottomBars

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val label: String,
    val route: String,
    val icon: ImageVector
)
