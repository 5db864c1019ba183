/*
 * Wraps a Material Scaffold that blurs all its content while MaskHelper.showMask is set, passing
 * the bars and content straight through. Compose's blur modifier has no effect below API 31, so
 * there it instead emits a full-size Box in the theme's dropdown overlay colour after the
 * scaffold.
 */
package com.pelsavan.lekturowo.ui.components.scaffolds

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.helpers.MaskHelper
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun MainScaffold(
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Build.VERSION_CODES.S is API 31, Android 12, the first release on which Modifier.blur
    // renders.
    val isSdkBelow31 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    // A radius of 0.dp leaves the scaffold unblurred, so one modifier chain serves both mask
    // states.
    Scaffold(
        modifier = Modifier.blur(if (MaskHelper.showMask.value) 15.dp else 0.dp),
        topBar = topBar,
        bottomBar = bottomBar,
        content = content
    )
    // Below Android 12 a full-screen overlay is drawn while the mask is shown
    if (isSdkBelow31) {
        if (MaskHelper.showMask.value) {
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(LekturowoTheme.colors.dropdownOverlayBackground)
            )
        }
    }
}
