package com.pelsavan.lekturowo.ui.lectures.parliamentarySermons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.helpers.extensions.formatToMinutesAndSeconds
import com.pelsavan.lekturowo.model.Sermon
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.components.lector.LectureDetailsHeaderScreenWithLector
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsViewModel
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.lectures.songAndThrenody.ExpanableCard
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun ParliamentarySermonsSummaryScreen(
    vm: LectureDetailsViewModel,
    lectureHeader: LectureHeader,
    intro: String,
    hasLector: Boolean,
    sermons: Array<Sermon>
) {
    // Collected as Compose state, so a change in premium status recomposes the header with the new
    // value.
    val isPremiumUser by vm.isPremiumUser().collectAsState()

    // Each holder is taken from the view model once and kept by remember without keys; later reads
    // go through .value. If the view model swapped in a new holder object, this screen would keep
    // the old one.
    val isPlaying = remember { vm.isPlaying() }
    val lectorSpeed = remember { vm.lectorSpeed }
    val duration = remember { vm.duration }
    val progress = remember { vm.progress }
    val progressString = remember { vm.progressString }
    val isBuffering = remember { vm.isBuffering() }

    val lectureSchedule = remember { vm.lectureSchedule }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // The scroll state is remembered, so the scroll position survives recomposition while the
        // screen stays in the composition.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp)
        ) {
            // Only lectures with a lector get the player header; the others get the plain header
            // with no audio state passed.
            if (hasLector) {
                LectureDetailsHeaderScreenWithLector(
                    lectureHeader = lectureHeader,
                    isPremiumUser = isPremiumUser,
                    playIcon = if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play,
                    durationString = duration.value.formatToMinutesAndSeconds(),
                    lectorSpeed = lectorSpeed.value,
                    progressProvider = { Pair(progress.value, progressString.value) },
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
            CardWithHeaderAndHTMLText(text = intro)
            for (sermon in sermons) {
                Spacer(modifier = Modifier.height(10.dp))
                ExpanableCard(sermon.title, sermon.subtitle, sermon.summary)
            }
            Copyrights()
        }
    }
}
