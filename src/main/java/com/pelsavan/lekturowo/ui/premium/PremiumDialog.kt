/*
 * Renders the premium subscription dialog as a Compose AlertDialog whose confirm-button slot holds
 * the whole body. PremiumViewModel is the single source of data: its premium flag picks between a
 * "you are premium" panel and an offer panel, and its dialog state drives a loading, error or
 * product-selection view. One-off events from the view model are collected only while the dialog
 * is shown and surface as toasts. The caller owns visibility through dialogState and learns about
 * dismissal through the two callbacks, so the dialog never hides itself.
 */
package com.pelsavan.lekturowo.ui.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.asUri
import com.pelsavan.lekturowo.helpers.extensions.findActivity
import com.pelsavan.lekturowo.helpers.extensions.openInBrowser
import com.pelsavan.lekturowo.ui.components.buttons.RoundedButton
import com.pelsavan.lekturowo.ui.components.loading.LoadingState
import com.pelsavan.lekturowo.ui.premium.components.PremiumBenefits
import com.pelsavan.lekturowo.ui.premium.components.PremiumCheckbox
import com.pelsavan.lekturowo.ui.premium.components.clickableText.PaymentInformationsClickableText
import com.pelsavan.lekturowo.ui.premium.components.clickableText.RestorePurchasesClickableText
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun PremiumDialog(
    modifier: Modifier = Modifier,
    viewModel: PremiumViewModel = hiltViewModel(),
    dialogState: Boolean = false,
    onDialogStateChange: ((Boolean) -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    // remember without keys caches the reference taken on first composition, so if a different
    // view model instance is passed later, this and benefits keep pointing at the first one;
    // reading .value further down is what ties the UI to its current contents.
    val premiumDialogState = remember { viewModel.premiumDialogState }
    val benefits = remember { viewModel.benefits }
    // This is a stream of one-shot events rather than state, so it is not remembered or converted
    // to State; it is consumed by the LaunchedEffect below, and an event emitted while the dialog
    // is hidden has no collector here.
    val premiumDialogEvent = viewModel.premiumDialogEvent

    // Decides which of the two dialog bodies is shown; a change in this value recomposes the
    // confirm-button slot and swaps the premium panel for the offer panel or back.
    val isPremiumUser = viewModel.isPremiumUser.collectAsState()

    val context = LocalContext.current

    // The lambda is remembered once and captures the Context from the first composition, giving
    // the buy button a stable onClick; a later change of LocalContext is not seen by it.
    val purchaseSubscriptionTouchIn = remember {
        {
            // Billing needs an Activity, not just any Context, so the Context is resolved to one
            // first.
            val activity = context.findActivity()

            if (activity != null) {
                viewModel.purchaseSubscription(activity)
            } else {
                // With no Activity the purchase is skipped entirely and only a line goes to
                // standard output; the user gets no feedback in that case.
                println("Couldn't found Activity")
            }
        }
    }

    if (dialogState) {
        // Keyed on context, so collection restarts only if the Context changes; because it sits
        // inside the dialogState check, it is cancelled as soon as the caller hides the dialog and
        // starts again on the next show.
        LaunchedEffect(context) {
            premiumDialogEvent.collect {
                // ShowToast is the only event handled, each one becoming a short toast with its
                // message.
                when (it) {
                    is PremiumDialogEvent.ShowToast ->
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Dismissal by back press or outside tap only reports false through onDialogStateChange
        // and then fires onDismissRequest; the dialog stays on screen until the caller recomposes
        // with dialogState set to false.
        AlertDialog(
            onDismissRequest = {
                onDialogStateChange?.invoke(false)
                onDismissRequest?.invoke()
            },
            modifier = modifier
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = LekturowoTheme.colors.background,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            ),
            confirmButton = {
                if (isPremiumUser.value) {
                    // Premium branch: a centred title and subtitle, a looping diamond animation
                    // and a button that leads to subscription management instead of any purchase
                    // controls.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.premium_dialog_user_premium_title),
                            color = LekturowoTheme.colors.text,
                            textAlign = TextAlign.Center,
                            style = LekturowoTheme.typography.h1
                        )

                        Text(
                            text = stringResource(R.string.premium_dialog_user_premium_subtitle),
                            color = LekturowoTheme.colors.text,
                            modifier = Modifier
                                .padding(
                                    top = 8.dp
                                ),
                            textAlign = TextAlign.Center,
                            style = LekturowoTheme.typography.detail
                        )

                        // The composition loads asynchronously and is null until ready;
                        // LottieAnimation draws nothing until then.
                        val composition by rememberLottieComposition(
                            spec = LottieCompositionSpec.RawRes(R.raw.diamond),
                        )

                        // IterateForever keeps the progress cycling while this panel is shown,
                        // unlike the error animation below, which plays once.
                        val logoAnimationState =
                            animateLottieCompositionAsState(
                                composition,
                                iterations = LottieConstants.IterateForever
                            )

                        LottieAnimation(
                            modifier = Modifier
                                .height(150.dp)
                                .width(150.dp),
                            composition = composition,
                            progress = { logoAnimationState.progress },
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            RoundedButton(
                                modifier = Modifier.padding(vertical = 8.dp),
                                text = stringResource(R.string.button_manage_your_subscription),
                                onClick = {
                                    try {
                                        // Opens the store's subscription page with a plain
                                        // ACTION_VIEW intent, leaving the choice of handler to the
                                        // system.
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/account/subscriptions")
                                            )
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        // Reached when no installed app can handle the view
                                        // intent; the user gets a short Polish toast saying the
                                        // subscriptions page could not be opened, and the
                                        // exception is then printed rather than rethrown.
                                        Toast.makeText(
                                            context,
                                            "Niestety nie udało Nam się otworzyć strony z subskrypcjami",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()

                                        e.printStackTrace()
                                    }
                                }
                            )
                        }
                    }
                } else {
                    // Offer branch for non-premium users: heading, benefit list, a footnote and a
                    // section animated by the view model's dialog state.
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Read here because LekturowoTheme.colors is only reachable during
                        // composition, while the drawBehind block below runs in the draw phase.
                        val lineColor = LekturowoTheme.colors.primary

                        Text(
                            text = stringResource(R.string.premium_dialog_premium),
                            modifier = Modifier
                                .drawBehind {
                                    val strokeWidth = 3.dp.toPx()
                                    // The line sits below the text's bounds: with a 60 px high
                                    // text and 3 dp at density 2, strokeWidth is 6 px and y = 60 -
                                    // 3 + 10 = 67, so the stroke spans 64 to 70 px. The 10 is in
                                    // pixels, not dp, so the gap changes with screen density.
                                    val y = size.height - strokeWidth / 2 + 10
                                    // drawLine draws under the text content but is not clipped to
                                    // the Text bounds, which is what lets it show below the text.
                                    drawLine(
                                        color = lineColor,
                                        start = Offset(0f, y),
                                        end = Offset(size.width, y),
                                        strokeWidth = strokeWidth
                                    )
                                },
                            color = LekturowoTheme.colors.text,
                            style = LekturowoTheme.typography.h1
                        )

                        Text(
                            text = stringResource(R.string.premium_dialog_title),
                            color = LekturowoTheme.colors.text,
                            modifier = Modifier
                                .padding(top = 14.dp),
                            style = LekturowoTheme.typography.chapter
                        )

                        // benefits.value is read here, so new benefit data from the view model
                        // recomposes the list.
                        PremiumBenefits(
                            modifier = Modifier
                                .padding(top = 4.dp),
                            benefits = benefits.value
                        )

                        // Hard-coded Polish footnote, not a string resource, warning that the
                        // narrated-summary feature is being rolled out gradually and should be
                        // checked for the needed books before buying.
                        Text(
                            text = "* Wprowadzanie funkcji lektora streszczeń odbywa się stopniowo. " +
                                    "Przed podjęciem decyzji o zakupie, sprawdź, czy jest już ona dostępna " +
                                    "dla lektur, których potrzebujesz.",
                            color = LekturowoTheme.colors.lightGray,
                            textAlign = TextAlign.Start,
                            style = LekturowoTheme.typography.player
                        )

                        // AnimatedContent animates between dialog states; the content lambda must
                        // use its targetState parameter rather than premiumDialogState.value, so
                        // the outgoing view keeps drawing its own state while the transition runs.
                        AnimatedContent(
                            targetState = premiumDialogState.value
                        ) { targetState ->
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The smart cast on targetState gives access to codeName,
                                // description and products in the branches; any other state value
                                // renders nothing.
                                when (targetState) {
                                    is PremiumDialogState.Loading -> {
                                        // The spinner stands in for the product list while the
                                        // offer is fetched, so the buy and restore controls are
                                        // not present during loading.
                                        LoadingState(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(
                                                    horizontal = 4.dp,
                                                    vertical = 24.dp
                                                )
                                        )
                                    }
                                    is PremiumDialogState.Error -> {
                                        Column(
                                            modifier = Modifier.fillMaxSize(),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = CenterHorizontally
                                        ) {
                                            // Default iterations is one, so the error animation
                                            // plays once and stops on its final frame.
                                            val composition by rememberLottieComposition(
                                                spec = LottieCompositionSpec.RawRes(R.raw.error)
                                            )

                                            val errorAnimationState = animateLottieCompositionAsState(
                                                composition
                                            )

                                            LottieAnimation(
                                                modifier = Modifier
                                                    .height(200.dp)
                                                    .width(200.dp),
                                                composition = composition,
                                                progress = { errorAnimationState.progress },
                                            )

                                            // Shows the error's codeName after a fixed Polish "an
                                            // error occurred" prefix, with its description on the
                                            // next line.
                                            Text(
                                                text = "Wystąpił błąd: ${targetState.codeName}",
                                                modifier = Modifier,
                                                color = LekturowoTheme.colors.text,
                                                textAlign = TextAlign.Center,
                                                style = LekturowoTheme.typography.title,
                                            )

                                            Text(
                                                text = targetState.description,
                                                color = LekturowoTheme.colors.text,
                                                modifier = Modifier
                                                    .padding(
                                                        top = 4.dp
                                                    ),
                                                textAlign = TextAlign.Center,
                                                style = LekturowoTheme.typography.content,
                                            )
                                        }

                                        // The Row sits outside the error Column but inside the
                                        // state Column, so the retry button stacks below the error
                                        // message.
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.Top
                                        ) {
                                            // Retry re-runs fetchOffer, which is expected to move
                                            // the dialog state back through loading to success or
                                            // error.
                                            RoundedButton(
                                                modifier = Modifier.padding(vertical = 16.dp),
                                                text = stringResource(R.string.button_try_again),
                                                onClick = viewModel::fetchOffer
                                            )
                                        }

                                        // Restoring purchases is offered even in the error state,
                                        // so a user whose offer failed to load can still recover
                                        // an existing subscription.
                                        RestorePurchasesClickableText(
                                            modifier = Modifier.fillMaxWidth(),
                                            onClick = viewModel::restorePurchases,
                                        )
                                    }
                                    is PremiumDialogState.Success -> {
                                        // The selection lives in the view model: the checkbox
                                        // shows selectedProduct and reports taps through
                                        // updateSelectedProduct, and the payment text below reads
                                        // the same value.
                                        PremiumCheckbox(
                                            modifier = modifier.padding(vertical = 8.dp),
                                            products = targetState.products,
                                            product = viewModel.selectedProduct.value,
                                            onProductClicked = viewModel::updateSelectedProduct
                                        )

                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.Top
                                        ) {
                                            // Starts the purchase through the remembered lambda
                                            // above, which resolves the Activity before calling
                                            // purchaseSubscription.
                                            RoundedButton(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(vertical = 8.dp),
                                                text = stringResource(R.string.button_buy_subscription),
                                                onClick = purchaseSubscriptionTouchIn
                                            )
                                        }

                                        RestorePurchasesClickableText(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 8.dp),
                                            onClick = viewModel::restorePurchases,
                                        )

                                        Spacer(modifier = Modifier.height(6.dp))

                                        // Payment terms depend on the currently selected product;
                                        // asUri yields a nullable value, so if a link does not
                                        // parse, the ?. call skips opening the browser and the
                                        // click does nothing.
                                        PaymentInformationsClickableText(
                                            product = viewModel.selectedProduct.value,
                                            onTermsOfServiceClick = {
                                                "https://www.app-vendor.example/terms_android.html".asUri()
                                                    ?.openInBrowser(context)
                                            },
                                            onPrivacyPolicyClick = {
                                                "https://www.app-vendor.example/privacy_android.html".asUri()
                                                    ?.openInBrowser(context)
                                            }
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
