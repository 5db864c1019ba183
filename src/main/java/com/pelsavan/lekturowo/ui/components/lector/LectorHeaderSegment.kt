/*
 * Draws a lecture's header row with a square icon from the header's vector resource on the left,
 * then its title above its author in a column. Colours and text styles all come from
 * LekturowoTheme, so the segment follows the active theme.
 */
package com.pelsavan.lekturowo.ui.components.lector

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LectorHeaderSegment(lectureHeader: LectureHeader) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tinting with the theme's text colour makes a single-colour drawable render in that
        // colour whatever its own fill.
        Image(
            imageVector = ImageVector.vectorResource(lectureHeader.imageRes),
            contentDescription = "Lecture image",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(75.dp)
                .width(75.dp),
            colorFilter = ColorFilter.tint(LekturowoTheme.colors.text)
        )
        Column {
            // The title uses the primary colour and chapter style, while the author below is muted
            // with the hint colour.
            Text(
                text = lectureHeader.title,
                color = LekturowoTheme.colors.primary,
                style = LekturowoTheme.typography.chapter
            )
            Text(
                text = lectureHeader.author,
                color = LekturowoTheme.colors.hint,
                style = LekturowoTheme.typography.subtitle
            )
        }
    }
}
