/*
 * Builds a full-width card that stacks an optional title, an optional HTML intro and a required
 * HTML body from top to bottom, each padded by 8dp. A null title or intro is simply skipped, so
 * only the body always appears. The card itself comes from BasicCardLayer, and the column sits
 * inside PremiumSelectableBox.
 */
package com.pelsavan.lekturowo.ui.components.basics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

import java.util.Locale

@Composable
fun CardWithHeaderAndHTMLText(title: String? = null, intro: String? = null, text: String) {
    BasicCardLayer(modifier = Modifier.fillMaxWidth()) {
        PremiumSelectableBox {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                if (null != title) {
                    // Locale.ROOT keeps the uppercasing the same on every device locale; under a
                    // Turkish locale, for example, "i" would otherwise become a dotted capital
                    // "İ".
                    Text(
                        text = title.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        color = LekturowoTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = LekturowoTheme.typography.title
                    )
                }
                if (null != intro) {
                    // Unlike the body below, the intro has no fillMaxWidth, so it takes only the
                    // width of its text, placed at the start.
                    TextHTML(intro, modifier = Modifier.padding(8.dp))
                }
                TextHTML(text, modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                )
            }
        }
    }
}
