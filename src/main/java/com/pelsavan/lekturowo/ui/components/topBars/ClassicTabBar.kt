/*
 * Builds the app's top bar and the filter checkbox groups in Compose. ClassicTabBar draws the
 * logo, the app name, a premium button and an overflow menu. It keeps local flags for the menu,
 * settings and contact dialogs, while the premium dialog reads state held in PremiumDialogHelper.
 * Opening the menu shows a screen mask through MaskHelper, and both ways of closing it hide the
 * mask again. ObligatoryCheckbox and LevelCheckbox map a three-valued filter onto two CheckboxRow
 * rows and hand the next value to the caller instead of storing it.
 */
package com.pelsavan.lekturowo.ui.components.topBars

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.MaskHelper
import com.pelsavan.lekturowo.helpers.PremiumDialogHelper
import com.pelsavan.lekturowo.ui.components.dropdown.Dropdown
import com.pelsavan.lekturowo.ui.components.helpers.noRippleClickable
import com.pelsavan.lekturowo.ui.contact.ContactDialog
import com.pelsavan.lekturowo.ui.lectures.LevelFilterState
import com.pelsavan.lekturowo.ui.lectures.ObligatoryFilterState
import com.pelsavan.lekturowo.ui.premium.PremiumDialog
import com.pelsavan.lekturowo.ui.settings.SettingsDialog
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun ClassicTabBar() {
    // Each flag is remembered for as long as ClassicTabBar stays in composition and resets if it
    // leaves. The settings and contact flags drive the dialogs drawn after the Row.
    val showMenu = remember { mutableStateOf(false) }
    val showSettings = remember { mutableStateOf(false) }
    val showContact = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth()
            .background(LekturowoTheme.colors.background)
            .height(50.dp)
            .padding(start = 21.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_lekturowo_logo),
            contentDescription = "Lekturowo logo",
            colorFilter = ColorFilter.tint(LekturowoTheme.colors.text),
        )
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.padding(start = 8.dp),
            color = LekturowoTheme.colors.text,
            style = LekturowoTheme.typography.lekturowo,
        )
        // The weighted spacer takes all leftover width, pushing the premium button and the menu to
        // the right edge while the logo and name stay at the start.
        Spacer(Modifier.weight(1f))
        // The button only sets the shared flag in PremiumDialogHelper, and PremiumDialog below
        // reads it back, so any other caller of showDialog opens this same dialog.
        IconButton(
            onClick = { PremiumDialogHelper.showDialog() },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_diamond),
                    contentDescription = "Premium Icon",
                    tint = LekturowoTheme.colors.primary,
                    modifier = Modifier.size(24.dp)
                )
            }
        )
        // The state callback keeps the mask in step with the menu: true shows the mask, false
        // hides it, and then the local flag is updated.
        Dropdown(
            showDropdown = showMenu.value,
            iconRes = R.drawable.ic_vertical_dots,
            showDropdownStateChange = {
                if (it) MaskHelper.showMask() else MaskHelper.hideMask()
                showMenu.value = it
            }
        ) {
            // Picking an item closes the menu by setting state directly, bypassing
            // showDropdownStateChange, so the mask must be hidden here or it stays over the screen.
            DropdownMenuItem(
                title = stringResource(R.string.settings),
                onClick = {
                    MaskHelper.hideMask()
                    showMenu.value = false
                    showSettings.value = true
                }
            )
            DropdownMenuItem(
                title = stringResource(R.string.contact),
                onClick = {
                    MaskHelper.hideMask()
                    showMenu.value = false
                    showContact.value = true
                }
            )
        }
    }
    // Visibility comes from PremiumDialogHelper rather than a remembered local, and the change
    // callback sends both opening and closing back through the helper.
    PremiumDialog(
        dialogState = PremiumDialogHelper.showDialog.value,
        onDialogStateChange = {
            if (it) PremiumDialogHelper.showDialog() else PremiumDialogHelper.hideDialog()
        }
    )
    // The dialog reports closing by calling back with false, which clears the local flag so it is
    // not drawn on the next recomposition.
    SettingsDialog(
        dialogState = showSettings.value,
        onDialogStateChange = { showSettings.value = it }
    )
    ContactDialog(
        dialogState = showContact.value,
        onDialogStateChange = { showContact.value = it }
    )
}

@Composable
fun ObligatoryCheckbox(
    obligatoryFilterState: ObligatoryFilterState,
    onObligatoryFilterStateChange: (ObligatoryFilterState) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two rows behave like an exclusive choice that also allows no choice: ALL leaves both
        // unchecked, and each other value checks exactly one row.
        CheckboxRow(
            title = "obowiązkowe",
            isChecked = obligatoryFilterState == ObligatoryFilterState.OBLIGATORY
        ) {
            // Tapping the checked row returns ALL, which unchecks it. Otherwise the tap selects
            // OBLIGATORY, and that also unchecks the other row. For example, from OPTIONAL a tap
            // here gives OBLIGATORY.
            onObligatoryFilterStateChange(
                when (obligatoryFilterState) {
                    ObligatoryFilterState.OBLIGATORY -> ObligatoryFilterState.ALL
                    else -> ObligatoryFilterState.OBLIGATORY
                }
            )
        }
        CheckboxRow(
            title = "nieobowiązkowe",
            isChecked = obligatoryFilterState == ObligatoryFilterState.OPTIONAL
        ) {
            // This mirrors the first row: from OPTIONAL a tap gives ALL, and from ALL or
            // OBLIGATORY it gives OPTIONAL.
            onObligatoryFilterStateChange(
                when (obligatoryFilterState) {
                    ObligatoryFilterState.OPTIONAL -> ObligatoryFilterState.ALL
                    else -> ObligatoryFilterState.OPTIONAL
                }
            )
        }
    }
}

@Composable
fun LevelCheckbox(
    levelFilterState: LevelFilterState,
    onLevelFilterStateChange: (LevelFilterState) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Same exclusive pattern as the obligatory filter, with MATURE and ELEMENTARY as the two
        // choices and ALL as none.
        CheckboxRow(
            title = "matura",
            isChecked = levelFilterState == LevelFilterState.MATURE
        ) {
            // From ELEMENTARY or ALL a tap selects MATURE. From MATURE the same tap clears the
            // filter back to ALL.
            onLevelFilterStateChange(
                when (levelFilterState) {
                    LevelFilterState.MATURE -> LevelFilterState.ALL
                    else -> LevelFilterState.MATURE
                }
            )
        }
        CheckboxRow(
            title = "podstawówka",
            isChecked = levelFilterState == LevelFilterState.ELEMENTARY
        ) {
            onLevelFilterStateChange(
                when (levelFilterState) {
                    LevelFilterState.ELEMENTARY -> LevelFilterState.ALL
                    else -> LevelFilterState.ELEMENTARY
                }
            )
        }
    }
}

@Composable
fun CheckboxRow(
    title: String,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // onCheckedChange ignores the boolean it receives. The caller works out the next state
        // from its current value, so tapping the box and tapping the label give the same result.
        Checkbox(
            checked = isChecked,
            onCheckedChange = { onClick() },
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = LekturowoTheme.colors.primary,
                uncheckedColor = LekturowoTheme.colors.hint,
                checkmarkColor = LekturowoTheme.colors.badge,
            )
        )
        // The label fills the rest of the row and responds to clicks without a ripple, so the
        // whole text area toggles the row as well.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().noRippleClickable {
                onClick()
            },
            color = LekturowoTheme.colors.text,
            style = LekturowoTheme.typography.content,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun DropdownMenuItem(
    title: String,
    onClick: () -> Unit
) {
    // The name is qualified because, inside this package, an unqualified DropdownMenuItem refers
    // to this wrapper, which takes a title and not a content lambda.
    androidx.compose.material.DropdownMenuItem(onClick = { onClick() }) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = LekturowoTheme.colors.text,
            style = LekturowoTheme.typography.content,
            textAlign = TextAlign.Center
        )
    }
}
