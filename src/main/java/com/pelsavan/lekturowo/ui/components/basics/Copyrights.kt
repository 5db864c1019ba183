package com.pelsavan.lekturowo.ui.components.basics

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun Copyrights() {
    Text(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 15.dp),
        text = stringResource(id = R.string.copyrights),
        color = LekturowoTheme.colors.hint,
        style = LekturowoTheme.typography.footerItalic
    )
}
