/*
 * Shows a centered line of detail-styled text: a gray lead-in that does nothing when tapped, then
 * a primary-colored segment marked with a string annotation. A tap calls onClick only when its
 * character offset falls inside that marked segment.
 */
package com.pelsavan.lekturowo.ui.premium.components.clickableText

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.components.helpers.rememberLambda
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun RestorePurchasesClickableText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val annotatedText: AnnotatedString = buildAnnotatedString {
        withStyle(style = LekturowoTheme.typography.detail.toSpanStyle()
            .copy(color = LekturowoTheme.colors.lightGray)
        ) {
            append(stringResource(R.string.check_permissions_segment1))
        }
        append(" ")

        // The tag and the annotation are both the clickable segment's own text. The pop() below
        // closes the range, so only the segment appended between them carries it.
        pushStringAnnotation(
            tag = stringResource(R.string.check_permissions_clickable),
            annotation = stringResource(R.string.check_permissions_clickable)
        )
        withStyle(style = LekturowoTheme.typography.detail.toSpanStyle()
            .copy(color = LekturowoTheme.colors.primary)
        ) {
            append(stringResource(R.string.check_permissions_clickable))
        }
        pop()
    }

    ClickableText(
        text = annotatedText, modifier = modifier,
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = rememberLambda<Int, Unit>(context) { offset: Int ->
            annotatedText.getStringAnnotations(
                tag = context.getString(R.string.check_permissions_clickable),
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClick()
            }
        }
    )
}
