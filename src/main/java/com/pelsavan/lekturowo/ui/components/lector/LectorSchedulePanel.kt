/*
 * Renders a vertically scrolling list of schedule entries, each showing a title and its time, and
 * turns a tap on a row into a LectorUIEvent.SeekTo carrying that entry's time through onUiEvent.
 * Nothing is drawn unless the list has entries and the user is premium. The column is capped at
 * 200 dp tall. On API 29 and above the same scroll state also drives fadingEdges over the cell
 * background colour.
 */
package com.pelsavan.lekturowo.ui.components.lector

import android.os.Build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.model.ImmutableList
import com.pelsavan.lekturowo.model.LectorSchedule
import com.pelsavan.lekturowo.ui.components.helpers.fadingEdges
import com.pelsavan.lekturowo.ui.components.helpers.noRippleClickable
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectorUIEvent
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Component that displays a schedule panel for the Lector.
 *
 * @param scheduleList The list of scheduled items.
 * @param isPremiumUser Indicates if the user has a premium subscription.
 * @param onUiEvent Callback to handle UI events.
 */
@Composable
fun LectorSchedulePanel(
    scheduleList: ImmutableList<LectorSchedule>,
    isPremiumUser: Boolean,
    onUiEvent: (LectorUIEvent) -> Unit
) {
    // Created before the visibility check so it stays in composition across recompositions even
    // while the panel is hidden; verticalScroll and fadingEdges share this one state.
    val scrollState = rememberScrollState()

    // Recomputed only when the scheduleList key changes; an empty list yields false and hides the
    // whole panel.
    val anyEntries = remember(scheduleList) {
        scheduleList.items.isNotEmpty()
    }

    // Both conditions must hold; with no entries or a non-premium user the composable emits
    // nothing and takes no space.
    if (anyEntries && isPremiumUser) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 200.dp)
                .verticalScroll(scrollState)
                .padding(horizontal = 10.dp)
                .padding(bottom = 8.dp)
                .then(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Applied only on Android 10 (Q) and above; older versions get a plain
                        // Modifier, so the list scrolls without this effect.
                        Modifier.fadingEdges(
                            scrollState,
                            background = LekturowoTheme.colors.cellBackground
                        )
                    } else Modifier
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Entries appear in list order with no sorting; all rows are composed at once, since a
            // scrolling Column is not lazy.
            scheduleList.items.forEach { scheduleEntry ->
                Row(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .noRippleClickable {
                            // The entry's own time value is passed unchanged as the seek target.
                            onUiEvent(LectorUIEvent.SeekTo(duration = scheduleEntry.time))
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all the width the time text leaves, so long
                    // titles wrap while the time stays at the row's end.
                    Text(
                        text = scheduleEntry.title,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .weight(1.0f),
                        color = LekturowoTheme.colors.text,
                        textAlign = TextAlign.Start,
                        style = LekturowoTheme.typography.detail
                    )
                    // Being unweighted, the time is measured first at its natural width and is
                    // never squeezed by the title.
                    Text(
                        text = scheduleEntry.time.formatToMinutesAndSeconds(),
                        color = LekturowoTheme.colors.text,
                        textAlign = TextAlign.End,
                        style = LekturowoTheme.typography.player
                    )
                }
            }
        }
    }
}
