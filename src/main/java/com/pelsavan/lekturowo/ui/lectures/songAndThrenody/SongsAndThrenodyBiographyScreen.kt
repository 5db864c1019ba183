package com.pelsavan.lekturowo.ui.lectures.songAndThrenody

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
import androidx.compose.ui.res.stringResource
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
fun SongsAndThrenodyBiographyScreen(
    vm: LectureDetailsViewModel,
    lectureHeader: LectureHeader,
    hasLector: Boolean,
    biography: String,
) {
    // collectAsState subscribes to the premium-user stream, so each new value recomposes the
    // screen with the updated flag.
    val isPremiumUser = vm.isPremiumUser().collectAsState()
    // remember has no keys, so these holders are taken from the view model once and reused on
    // later recompositions. Their current values are still read through .value when the header is
    // built.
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
        // verticalScroll comes before padding, so the 8.dp padding belongs to the scrolled content
        // rather than to a fixed frame around it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // hasLector chooses the header: the player header with all playback inputs, or the
            // plain header built only from lectureHeader.
            if (hasLector) {
                // Progress is passed as a lambda, so progress and its text are read only when the
                // header calls it, not while this screen composes. The icon follows isPlaying:
                // true shows ic_pause, false shows ic_play.
                LectureDetailsHeaderScreenWithLector(
                    lectureHeader = lectureHeader,
                    isPremiumUser = isPremiumUser.value,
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
            // biography
            CardWithHeaderAndHTMLText(text = biography, title = stringResource(R.string.biography_and_creativity))
            // The footer comes last, after the biography card.
            Copyrights()
        }
    }
}
