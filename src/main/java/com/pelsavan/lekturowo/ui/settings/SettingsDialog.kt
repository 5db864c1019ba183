/*
 * Renders a modal settings dialog with three toggles (theme, text justification, sorting by
 * favorites), a font-size slider and a fixed-height HTML preview. SettingsDialog reads its values
 * from SettingsViewModel and sends every user change back through the model's update methods, so
 * each control only moves once the model publishes the new value. The dialog is shown only while
 * the caller's dialogState is true, and dismissal is reported back through the two optional
 * callbacks. HeaderSegment, HorizontalCheckbox and FontSizeSegment are stateless rows that get
 * their value and change callback from the dialog.
 */
package com.pelsavan.lekturowo.ui.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.ui.components.basics.TextHTML
import com.pelsavan.lekturowo.ui.components.helpers.rememberLambda
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme.colors
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme.typography
import com.pelsavan.lekturowo.ui.theme.Theme

/**
 * Dialog for application settings.
 *
 * @param modifier an instance of [Modifier]
 * @param model an instance of [SettingsViewModel]
 * @param dialogState a Boolean value indicating whether the dialog should be displayed
 * @param onDialogStateChange a callback to be executed when the dialog state changes
 * @param onDismissRequest a callback to be executed when the dialog is dismissed
 */
@Composable
fun SettingsDialog(
    modifier: Modifier = Modifier,
    model: SettingsViewModel = hiltViewModel(),
    dialogState: Boolean = false,
    onDialogStateChange: ((Boolean) -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
){
    // collectAsState without an initial value works only on a StateFlow, so these start from the
    // flow's current value and recompose the dialog on each new emission.
    val darkModeState = model.isDarkMode.collectAsState()
    val justificationOnState = model.justificationOn.collectAsState()
    val sortByFavoritesState = model.sortByFavorite.collectAsState()
    // remember with no keys keeps the reference taken on first composition, so if the model later
    // swapped these properties for new objects, or a different model were passed in, the dialog
    // would keep reading the original ones.
    val textSizeState = remember { model.fontSizeSlider }
    val recompositionKey = remember { model.recompositionKey }
    val exampleTextState = remember { model.exampleSummary }

    // When the flag is false nothing is composed at all. Hiding the dialog depends on the caller
    // flipping dialogState, usually through onDialogStateChange(false).
    if(dialogState) {
        // A new key value forces the whole dialog content to be recreated
        key(recompositionKey.value) {
            // Back press and tap outside both reach onDismissRequest, which calls
            // onDialogStateChange before onDismissRequest; either may be null. With
            // usePlatformDefaultWidth off, the dialog spans the screen minus the 16dp side
            // padding. All content lives in the buttons slot, and the title and text slots are
            // left empty.
            AlertDialog(
                onDismissRequest = {
                    onDialogStateChange?.invoke(false)
                    onDismissRequest?.invoke()
                },
                modifier = modifier.padding(horizontal = 16.dp),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = colors.background,
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    usePlatformDefaultWidth = false,
                ),
                buttons = {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HeaderSegment(
                            title = stringResource(R.string.settings),
                            imageRes = R.drawable.ic_settings
                        )
                        // The version label is a literal string, not a string resource, so it is
                        // not localized.
                        Text(
                            text = "Wersja aplikacji: 4.29.0",
                            modifier = Modifier.fillMaxWidth(),
                            color = colors.lightGray,
                            textAlign = TextAlign.Center,
                            style = typography.player
                        )
                        // The two padding calls stack: 20dp above, then 40dp on each side, which
                        // insets the controls from the headers and the preview.
                        Column(
                            modifier = Modifier
                                .padding(
                                    top = 20.dp
                                )
                                .padding(
                                    horizontal = 40.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The switch shows darkModeState, so it flips only after
                            // updateApplicationTheme changes isDarkMode. Checked maps to
                            // Theme.DARK and unchecked to Theme.LIGHT.
                            HorizontalCheckbox(
                                title = stringResource(R.string.theme),
                                imageRes = R.drawable.ic_theme,
                                isSelected = darkModeState.value,
                                onIsSelectedStateChange = rememberLambda(model) {
                                    model.updateApplicationTheme(
                                            if (it) Theme.DARK else Theme.LIGHT
                                    )
                                }
                            )
                            HorizontalCheckbox(
                                title = stringResource(R.string.justification),
                                imageRes = R.drawable.ic_justification,
                                isSelected = justificationOnState.value,
                                onIsSelectedStateChange = rememberLambda(model) {
                                    // The new checked value is passed to the model unchanged. The
                                    // switch reflects it only once justificationOn emits.
                                    model.updateJustificationOn(it)
                                }
                            )
                            HorizontalCheckbox(
                                title = stringResource(R.string.favorites),
                                imageRes = R.drawable.ic_sorting,
                                isSelected = sortByFavoritesState.value,
                                onIsSelectedStateChange = rememberLambda(model) {
                                    // Same pattern as the toggle above, backed by sortByFavorite.
                                    model.updateSortByFavorite(it)
                                }
                            )
                            // Unlike the switch callbacks, this lambda is not wrapped in
                            // rememberLambda, so a new instance is built on each recomposition.
                            // While dragging, updateFontSize gets every intermediate value.
                            FontSizeSegment(
                                fontSizeValue = textSizeState.value,
                                onFontSizeValueStateChange = {
                                    model.updateFontSize(it)
                                }
                            )
                        }
                        // The bottom padding separates the preview header from the 200dp preview
                        // below it.
                        HeaderSegment(
                            modifier = Modifier.padding(
                                top = 16.dp,
                                bottom = 12.dp
                            ),
                            title = stringResource(R.string.preview),
                            imageRes = R.drawable.ic_eye
                        )
                        // The height is fixed at 200dp no matter how long exampleSummary is.
                        TextHTML(
                            text = exampleTextState.value,
                            modifier = Modifier.height(200.dp)
                        )
                    }
                }
            )
        }
    }
}

/**
 * A composable segment that displays a header with an image and a title.
 *
 * @param modifier The modifier to be applied to the segment.
 * @param title The title to be displayed in the segment.
 * @param imageRes The drawable resource ID of the image to be displayed in the segment.
 */
@Composable
fun HeaderSegment(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes imageRes: Int,
){
    // fillMaxWidth together with Center arrangement keeps the icon-and-title pair centered in the
    // dialog.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with colors.primary, so one drawable follows the theme. The title
        // doubles as its content description.
        Image(
            imageVector = ImageVector.vectorResource(imageRes),
            contentDescription = title,
            colorFilter = ColorFilter.tint(colors.primary)
        )
        // A 12dp gap separates the icon from the title.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = title,
            color = colors.text,
            style = typography.h1
        )
    }
}

/**
 * Composable function for displaying a horizontal checkbox with a title and an image.
 *
 * @param title The title of the checkbox.
 * @param imageRes The resource ID of the image to be displayed.
 * @param isSelected Whether the checkbox is selected or not.
 * @param onIsSelectedStateChange The callback function to be called when the checkbox state changes.
 */
@Composable
fun HorizontalCheckbox(
    title: String,
    @DrawableRes imageRes: Int,
    isSelected: Boolean,
    onIsSelectedStateChange: (Boolean) -> Unit,
){
    // The row layout is title, then a weighted spacer, then switch and icon, which aligns the
    // switch across every toggle row no matter how long its title is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colors.text,
            style = typography.content
        )
        // The weight takes all width left after the text, switch and icon are measured, so those
        // three keep their natural sizes.
        Spacer(modifier = Modifier.weight(1f))
        // The switch is fully controlled. It never holds its own state and shows only isSelected.
        // Both thumbs share one color, so the on/off state shows only in the track, at half alpha
        // when checked and fully opaque when not.
        Switch(
            checked = isSelected,
            onCheckedChange = onIsSelectedStateChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.switchThumb,
                checkedTrackColor = colors.switchTrackChecked,
                checkedTrackAlpha = 0.5f,
                uncheckedThumbColor = colors.switchThumb,
                uncheckedTrackColor = colors.switchTrackUnchecked,
                uncheckedTrackAlpha = 1.0f
            )
        )
        // The icon sits after the switch, at the far end of the row, with the settings tint.
        Image(
            imageVector = ImageVector.vectorResource(imageRes),
            contentDescription = title,
            colorFilter = ColorFilter.tint(colors.settingsIconsTint)
        )
    }
}

/**
 * Composable function for displaying a custom segment with an image and a slider for adjusting the font size.
 * @param fontSizeValue The current font size value.
 * @param onFontSizeValueStateChange The callback function to be called when the font size is changed.
 */
@Composable
fun FontSizeSegment(
    fontSizeValue: Float,
    onFontSizeValueStateChange: (Float) -> Unit,
){
    // The caption sits above a row holding the small-letters icon, the slider and the big-letters
    // icon, so the slider's ends line up with small and large text.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.font_size),
            color = colors.hint,
            style = typography.footerItalic
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp end padding keeps the icon off the slider's left end.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_letters_small),
                contentDescription = "Letters small",
                modifier = Modifier.padding(end = 8.dp),
                colorFilter = ColorFilter.tint(colors.settingsIconsTint)
            )
            // The slider is continuous with no steps, so fractional sizes such as 12.37 reach the
            // callback. Material's Slider clamps the shown value into 8..19, so an incoming 20f is
            // drawn at the right end, while the model still holds 20f until the user drags.
            Slider(
                value = fontSizeValue,
                onValueChange = onFontSizeValueStateChange,
                modifier = Modifier.weight(1f),
                valueRange = 8f..19f,
                colors = SliderDefaults.colors(
                    thumbColor = colors.sliderThumb,
                    activeTrackColor = colors.sliderTrackActive,
                    inactiveTrackColor = colors.sliderTrackInactive
                )
            )
            // The mirrored 8dp start padding keeps the big-letters icon off the slider's right
            // end.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_letters_big),
                contentDescription = "Letters big",
                modifier = Modifier.padding(start = 8.dp),
                colorFilter = ColorFilter.tint(colors.settingsIconsTint)
            )
        }
    }
}
