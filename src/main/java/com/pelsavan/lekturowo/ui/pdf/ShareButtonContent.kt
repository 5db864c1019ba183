package com.pelsavan.lekturowo.ui.pdf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

// Content of the share button: the share icon tinted with the theme's badge colour
internal val shareButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_up_from_bracket_solid),
        contentDescription = "Share image",
        modifier = Modifier.padding(10.dp),
        tint = LekturowoTheme.colors.badge
    )
}
