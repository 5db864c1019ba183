package com.pelsavan.lekturowo.ui.lectures.bible

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.components.lector.LectureDetailsHeaderScreenWithLector
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun BibleDetailsScreen(
    vm: LectureDetailsViewModel, lectureHeader: LectureHeader, intro: String, hasLector: Boolean,
    biography: String
) {
    // Collected as Compose state, so the header recomposes whenever premium status changes.
    val isPremium = vm.isPremiumUser().collectAsState()
    // Holders are remembered once, without keys, and their .value is read further down, so
    // composition tracks the holders rather than re-reading the view model.
    val isPlaying = remember { vm.isPlaying() }
    val lectorSpeed = remember { vm.lectorSpeed }
    val duration = remember { vm.duration }
    val progress = remember { vm.progress }
    val progressString = remember { vm.progressString }
    val isBuffering = remember { vm.isBuffering() }
    val lectureSchedule =
        remember { vm.lectureSchedule }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            if (hasLector) {
                LectureDetailsHeaderScreenWithLector(
                    lectureHeader = lectureHeader,
                    isPremiumUser = isPremium.value,
                    playIcon = if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play,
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
            // The biography goes in as the card's HTML body text, with intro shown above it.
            CardWithHeaderAndHTMLText(
                intro = intro,
                text = biography
            )
            // Sits inside the scrolled column, so it appears only after scrolling past the card.
            Copyrights()
        }
    }
}
