/*
 * Builds one paragraph: Polish subscription terms in light gray, then two primary-colored labels
 * for the terms of service and privacy policy, each wrapped in a string annotation. A tap is
 * resolved to a character offset, and the annotations at that offset decide which callback runs.
 * The same localized label serves as both the annotation tag and its value. The click handler
 * reads those tags back through the context.
 */
package com.pelsavan.lekturowo.ui.premium.components.clickableText

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.qonversion.android.sdk.dto.products.QProduct
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.localizedName
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun PaymentInformationsClickableText(
    modifier: Modifier = Modifier,
    product: QProduct?,
    onTermsOfServiceClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    // The context is captured during composition because onClick runs outside composition, where
    // stringResource cannot be called. The handler uses context.getString to rebuild the same
    // tags.
    val context = LocalContext.current

    val annotatedText = buildAnnotatedString {
        withStyle(
            style = LekturowoTheme.typography.player.toSpanStyle()
                .copy(color = LekturowoTheme.colors.lightGray)
        ) {
            // The renewal period comes from the product's duration, converted by localizedName and
            // lowercased so it fits mid-sentence.
            append(
                "Subskrypcja jest automatycznie odnawiana co "
                        + product?.duration?.localizedName()?.lowercase()
                        + ". Użytkownik ma możliwość zarządzania subskrypcjami, w tym wyłączenia " +
                        "automatycznego odnawiania subskrypcji, poprzez wejście w widok ustawień " +
                        "subskrypcji na koncie Google Play. Zgodnie z zasadami subskrypcji Google " +
                        "Play, użytkownik musi anulować subskrypcję co najmniej 24 godziny przed " +
                        "końcem obecnego okresu rozliczeniowego, aby uniknąć pobrania opłat. W " +
                        "przypadku subskrypcji z okresem próbnym, użytkownik może zrezygnować z " +
                        "subskrypcji przed upływem okresu próbnego, aby uniknąć naliczenia " +
                        "opłat. Opłata za subskrypcję jest pobierana przez sklep Google Play, " +
                        "a nie przez dewelopera aplikacji. Zakupując subskrypcję akceptujesz "
            )
        }

        // The annotation opened here covers only the text appended before the matching pop(). This
        // makes the terms label the only range tagged with its own name.
        pushStringAnnotation(
            stringResource(id = R.string.terms_of_service),
            stringResource(id = R.string.terms_of_service),
        )

        withStyle(
            style = LekturowoTheme.typography.player.toSpanStyle()
                .copy(color = LekturowoTheme.colors.primary)
        ) {
            append(stringResource(id = R.string.terms_of_service))
        }

        // Closes the terms annotation. Without it, the " oraz " text and the privacy label would
        // also match the terms tag.
        pop()

        withStyle(
            style = LekturowoTheme.typography.player.toSpanStyle()
                .copy(color = LekturowoTheme.colors.lightGray)
        ) {
            // This separator carries no annotation, so a tap on it fires neither callback.
            append(" oraz ")
        }

        // Wraps the privacy label the same way as the terms label, using the privacy string as
        // both tag and value.
        pushStringAnnotation(
            stringResource(id = R.string.privacy_policy),
            stringResource(id = R.string.privacy_policy),
        )

        withStyle(
            style = LekturowoTheme.typography.player.toSpanStyle()
                .copy(color = LekturowoTheme.colors.primary)
        ) {
            append(stringResource(id = R.string.privacy_policy))
        }

        // Closes the privacy annotation so the annotated range ends at the last character of its
        // label.
        pop()
    }

    // onClick gets the tapped character offset. Querying with start and end both set to that
    // offset returns the annotations whose range includes that character.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = TextStyle.Default.copy(textAlign = TextAlign.Left),
        onClick =
        { offset ->
            annotatedText.getStringAnnotations(
                context.getString(R.string.terms_of_service),
                offset, // start index to search from
                offset  // end index to search to
            ).firstOrNull()?.let {
                // Both lookups run on every tap. The two annotated ranges do not overlap, so a
                // single tap matches at most one of them.
                onTermsOfServiceClick()
            }

            annotatedText.getStringAnnotations(
                context.getString(R.string.privacy_policy),
                offset, // start index to search from
                offset  // end index to search to
            ).firstOrNull()?.let {
                onPrivacyPolicyClick()
            }
        }
    )
}
