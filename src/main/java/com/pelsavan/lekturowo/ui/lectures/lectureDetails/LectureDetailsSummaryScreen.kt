package com.pelsavan.lekturowo.ui.lectures.lectureDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.components.lector.LectureDetailsHeaderScreenWithLector
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

/**
 * Lecture details screen with intro and summary, optionally with lector controls
 */
@Composable
fun LectureDetailsSummaryScreen(
    vm: LectureDetailsViewModel,
    lectureHeader: LectureHeader,
    intro: String,
    hasLector: Boolean,
    summaryAsByteArray: ByteArray,
) {
    // Collected as Compose state, so each new value the view model emits recomposes the screen
    // with the updated premium flag.
    val isPremiumUser by vm.isPremiumUser().collectAsState()
    // Each remember keeps the same state holder across recompositions. Reading it through the
    // delegate makes this composable recompose when that value changes.
    val isPlaying by remember { vm.isPlaying() }
    val lectorSpeed by remember{ vm.lectorSpeed }
    val duration by remember{ vm.duration }
    val progress by remember{ vm.progress }
    val progressString by remember{ vm.progressString }
    val isBuffering by remember { vm.isBuffering() }
    val lectureSchedule by remember{ vm.lectureSchedule }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(8.dp)
        ) {
            if (hasLector) {
                // A lambda rather than a ready pair, so progress and progressString are read only
                // when the header calls the provider, not when this line runs.
                val progressPair = { Pair(progress, progressString) }
                // The play icon follows isPlaying (pause while playing, play otherwise), and the
                // duration is formatted as minutes and seconds. The UI state is read from
                // lectorUiState.value at this point.
                LectureDetailsHeaderScreenWithLector(
                    lectureHeader = lectureHeader,
                    isPremiumUser = isPremiumUser,
                    playIcon = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play,
                    durationString = duration.formatToMinutesAndSeconds(),
                    lectorSpeed = lectorSpeed,
                    progressProvider = progressPair,
                    isBuffering = isBuffering,
                    scheduleList = lectureSchedule,
                    lectorUiState = vm.lectorUiState.value,
                    onUiEvent = vm::onUIEvent,
                    tryAgain = vm::tryAgain
                )
            } else
                LectureDetailsHeaderScreen(lectureHeader)
            // Fixed spacing separates the header, intro and summary cards.
            Spacer(modifier = Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(text = intro)
            Spacer(modifier = Modifier.height(10.dp))

            // Summary is stored as a gzipped JSON string
            CardWithHeaderAndHTMLText(
                title = stringResource(id = R.string.summary),
                text = GZIPInputStream(ByteArrayInputStream(summaryAsByteArray)).bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                    .let { Gson().fromJson<String>(it, object : TypeToken<String>() {}.type) }
            )

            // The footer sits last inside the scrolled column, so it appears only after the
            // summary.
            Copyrights()

        }
    }
}


/**
 * Screen with brief information about Lecture
 */
@Composable
fun LectureDetailsHeaderScreen(lectureHeader: LectureHeader) {
    // The card fills the width, and its content is left-aligned and vertically centred.
    BasicCardLayer(
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The vector image is drawn at 75 by 75 dp and tinted with the theme's text colour, so
            // it recolours with the theme.
            Image(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .height(75.dp)
                    .width(75.dp),
                imageVector = ImageVector.vectorResource(id = lectureHeader.imageRes),
                contentDescription = "Lecture image",
                colorFilter = ColorFilter.tint(LekturowoTheme.colors.text)
            )
            // The title and author are stacked beside the image, with the title in the primary
            // colour and the author in the hint colour.
            Column {
                Text(
                    text = lectureHeader.title,
                    color = LekturowoTheme.colors.primary,
                    style = LekturowoTheme.typography.chapter
                )
                Text(
                    text =  lectureHeader.author,
                    color = LekturowoTheme.colors.hint,
                    style = LekturowoTheme.typography.subtitle
                )
            }
        }
    }
}
