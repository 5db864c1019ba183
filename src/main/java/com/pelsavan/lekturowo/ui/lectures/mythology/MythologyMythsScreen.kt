package com.pelsavan.lekturowo.ui.lectures.mythology

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.model.mythology.MythItem
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.components.lector.LectureDetailsHeaderScreenWithLector
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.lectures.songAndThrenody.ExpanableCard
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun MythologyMythsScreen(
        vm: LectureDetailsViewModel,
        lectureHeader: LectureHeader,
        intro: String,
        hasLector: Boolean,
        myths: Array<MythItem>
) {
        // The premium flag is collected as Compose state, so a new value from the view model
        // recomposes this screen.
        val isPremium = vm.isPremiumUser().collectAsState()
        // Each holder is fetched from the view model once and kept by remember, so recompositions
        // read .value from the same object instead of calling the view model again.
        val isPlaying = remember { vm.isPlaying() }
        val lectorSpeed = remember { vm.lectorSpeed }
        val duration = remember { vm.duration }
        val progress = remember { vm.progress }
        val progressString = remember { vm.progressString }
        val isBuffering = remember { vm.isBuffering() }
        val lectureSchedule = remember {vm.lectureSchedule}

        Box(
                modifier =
                        Modifier
                                .fillMaxSize()
                                .background(LekturowoTheme.colors.background)
        ) {
                // The scroll modifier comes before the padding, so the 8 dp padding sits inside
                // the scrolling content.
                Column(
                        modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .padding(8.dp)
                ) {

                        // With a lector, the header also gets playback controls, a schedule and a
                        // lector UI state; otherwise it shows only the lecture header.
                        if (hasLector) {
                                LectureDetailsHeaderScreenWithLector(
                                        lectureHeader = lectureHeader,
                                        isPremiumUser = isPremium.value,
                                        playIcon =
                                                if (isPlaying.value) R.drawable.ic_pause
                                                else R.drawable.ic_play,
                                        durationString = duration.value.formatToMinutesAndSeconds(),
                                        lectorSpeed = lectorSpeed.value,
                                        progressProvider = { progress.value to progressString.value },
                                        isBuffering = isBuffering.value,
                                        scheduleList = lectureSchedule.value,
                                        lectorUiState = vm.lectorUiState.value,
                                        onUiEvent = vm::onUIEvent,
                                        tryAgain = vm::tryAgain
                                )
                        } else {
                                LectureDetailsHeaderScreen(lectureHeader = lectureHeader)
                        }
                        Spacer(modifier = Modifier.height(10.dp))
                        CardWithHeaderAndHTMLText(
                                title = stringResource(id = R.string.introduction),
                                text = intro
                        )

                        // Each myth gets a 10 dp spacer above its card, giving even gaps after the
                        // introduction; an empty array leaves the introduction followed directly
                        // by the footer.
                        myths.forEach {
                                Spacer(modifier = Modifier.height(10.dp))
                                ExpanableCard(
                                        headerTitle = it.title,
                                        headerSubtitle = it.localization,
                                        text = it.summary
                                )
                        }

                        // Placed after the last myth card with no spacer, so it closes the
                        // scrolling column.
                        Copyrights()
                }
        }
}
