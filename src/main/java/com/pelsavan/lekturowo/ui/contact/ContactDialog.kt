/*
 * Renders a contact dialog whose visibility is controlled by the caller, offering an email link, a
 * Discord link and a free-text message sent through ContactDialogViewModel. The message text lives
 * in the view model: the field reads its state and writes every edit back. Pressing send only
 * calls the view model. Any response arrives as events from contactDialogEvent, collected by a
 * side effect that also gets the caller's visibility callback.
 */
package com.pelsavan.lekturowo.ui.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.components.buttons.RoundedButton
import com.pelsavan.lekturowo.ui.components.helpers.noRippleClickable
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun ContactDialog(
	modifier: Modifier = Modifier,
	dialogState: Boolean = false,
	onDialogStateChange: ((Boolean) -> Unit)? = null,
	viewModel: ContactDialogViewModel = hiltViewModel()
) {
	// The state object from the view model is remembered once. Reading it through the delegate
	// subscribes this composable, so each updateContactMessage call recomposes the text field with
	// the new value.
	val contactMessage by remember { viewModel.contactMessage }
	val context = LocalContext.current
	val uriHandler = LocalUriHandler.current

	// Remembered without keys, so the lambda keeps the uriHandler and context from the first
	// composition. Any exception thrown by openUri, for instance when no app can handle the link,
	// becomes a short toast instead of a crash.
	val emailContactTouchIn: () -> Unit = remember {
		{
			try {
				uriHandler.openUri("mailto:contact@mail.example?subject=Lekturowo Android - feedback")
			} catch (e: Exception) {
				Toast.makeText(context, "Brak zainstalowanej aplikacji do wysyłania maili :(", Toast.LENGTH_SHORT).show()
			}
		}
	}

	val discordContactTouchIn: () -> Unit = remember {
		{
			val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/INVITE_CODE"))
			// As with email, no app to open the link becomes a short toast instead of a crash.
			try {
				context.startActivity(browserIntent)
			} catch (e: ActivityNotFoundException) {
				Toast.makeText(context, "Brak zainstalowanej przeglądarki :(", Toast.LENGTH_SHORT).show()
			}
		}
	}

	// Keyed on viewModel, so a different view model instance gets a fresh lambda and the send
	// button never calls a stale one.
	val sendMessageTouchIn: () -> Unit = remember(viewModel) { { viewModel.sendContactMessage() } }


	// Keyed only on context. Collection starts once and restarts only when the context changes, so
	// the onDialogStateChange passed to the collector is the one captured at launch. The effect
	// sits outside the dialogState check, so events are still collected while the dialog is
	// hidden.
	LaunchedEffect(context) {
		viewModel.contactDialogEvent.collect(ContactDialogCollector(context = context, dialogStateChange = onDialogStateChange))
	}

	// The dialog is composed only while the caller passes true. Dismissing calls
	// onDialogStateChange(false), and with a null callback a back press or outside tap does
	// nothing and the dialog stays up.
	if (dialogState) {
		// The whole body goes in the buttons slot. Tapping blank space in the outer column clears
		// focus and so hides the keyboard. With usePlatformDefaultWidth off, the width comes from
		// the modifier: the full screen width minus 16dp on each side.
		AlertDialog(
			onDismissRequest = { onDialogStateChange?.invoke(false) },
			buttons = {
				val focus = LocalFocusManager.current
				Column(modifier = Modifier.padding(16.dp).noRippleClickable { focus.clearFocus() }) {

					Text(
						stringResource(R.string.contact),
						modifier = Modifier.fillMaxWidth(),
						style = LekturowoTheme.typography.h1,
						color = LekturowoTheme.colors.text,
						textAlign = TextAlign.Center
					)

					// The two contact rows and the headings are inset a further 40dp on each side,
					// while the text field and the button below use the wider outer column.
					Column (modifier = Modifier.padding(top = 20.dp).padding(horizontal = 40.dp)) {

						HorizontalContactForm("contact@mail.example", R.drawable.ic_mail, emailContactTouchIn)
						Spacer(modifier = Modifier.height(6.dp))

						HorizontalContactForm("Lekturowo", R.drawable.ic_discord_logo_white, discordContactTouchIn)

						Text(
							text = stringResource(R.string.contact_header_title),
							modifier = Modifier
								.padding(horizontal = 20.dp)
								.padding(top = 32.dp),
							style = LekturowoTheme.typography.menuBold,
							color = LekturowoTheme.colors.text,
							textAlign = TextAlign.Center,
						)
						Spacer(modifier = Modifier.height(12.dp))
						Text(
							text = stringResource(R.string.contact_header_subtitle),
							style = LekturowoTheme.typography.content,
							color = LekturowoTheme.colors.text,
							textAlign = TextAlign.Center,
						)
						Spacer(modifier = Modifier.height(32.dp))
					}

					// Only the selection handle and the highlight behind selected text in the
					// field below are recoloured, to the theme primary and to primary at 40%
					// opacity.
					CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(
						handleColor = LekturowoTheme.colors.primary,backgroundColor = LekturowoTheme.colors.primary.copy(alpha = 0.4f))
					) {
						// Every edit is passed to updateContactMessage, so any length limit is up to
						// the view model. maxLines only caps the visible height. The Done key
						// clears focus instead of adding a newline.
						TextField(
							value = contactMessage,
							onValueChange = viewModel::updateContactMessage,
							label = { Text(stringResource(R.string.contact_hint)) },
							textStyle = LekturowoTheme.typography.content,
							keyboardOptions = KeyboardOptions(
								autoCorrect = false,
								keyboardType = KeyboardType.Text,
								imeAction = ImeAction.Done
							),
							maxLines = 12,
							keyboardActions = KeyboardActions(
								onDone = { focus.clearFocus() }
							),
							colors = TextFieldDefaults.textFieldColors(
								backgroundColor = Color.Transparent,
								focusedLabelColor = LekturowoTheme.colors.primary,
								focusedIndicatorColor = LekturowoTheme.colors.primary,
							)
						)
					}

					// Static hint text. It isn't tied to contactMessage, so it shows no live
					// count.
					Text(
						text = stringResource(R.string.contact_max_letters),
						color = LekturowoTheme.colors.hint,
						modifier = Modifier.padding(horizontal = 8.dp),
						style = LekturowoTheme.typography.footerItalic
					)

					// The button never changes dialogState itself. Closing is left to
					// onDismissRequest or to whatever the collected events do with the callback.
					RoundedButton(
						Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 8.dp),
						text = stringResource(R.string.send),
						onClick = sendMessageTouchIn
					)

				}
			},
			shape = RoundedCornerShape(15.dp),
			backgroundColor  = LekturowoTheme.colors.background,
			contentColor = Color.Transparent,
			modifier = modifier.padding(horizontal = 16.dp),
			properties = DialogProperties(
				dismissOnBackPress = true,
				dismissOnClickOutside = true,
				usePlatformDefaultWidth = false
			)
		)
	}
}

/**
 * Draws one tappable contact row: a 15dp vector icon tinted with the theme text colour, a 25dp
 * gap, then the title in the primary colour. The row's noRippleClickable runs onClick with no
 * ripple feedback. Both rows share the same contentDescription, whatever the icon.
 */
@Composable
private fun HorizontalContactForm(
	title: String,
	@DrawableRes iconRes: Int,
	onClick: () -> Unit
) {
	Row (
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
		modifier = Modifier
			.padding(vertical = 4.dp)
			.noRippleClickable(onClick)
	) {
		Image(
			imageVector = ImageVector.vectorResource(iconRes),
			contentDescription = "Contact form",
			modifier = Modifier.size(15.dp),
			contentScale = ContentScale.Fit,
			colorFilter = ColorFilter.tint(color = LekturowoTheme.colors.text)
		)
		Spacer(modifier = Modifier.width(25.dp))
		Text(
			title,
			style = LekturowoTheme.typography.content,
			color = LekturowoTheme.colors.primary,
		)
	}
}
