package com.pelsavan.lekturowo.ui.lectures.lectureWithElaboration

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
fun LectureWithElaborationSummaryScreen(
    vm: LectureDetailsViewModel,
    lectureHeader: LectureHeader,
    intro: String,
    hasLector: Boolean,
    summary: String
){

    // collectAsState turns the premium-status stream into Compose state, so the header recomposes
    // whenever that status changes.
    val isPremiumUser = vm.isPremiumUser().collectAsState()

    // remember with no keys keeps the object first returned by the view model for as long as this
    // screen stays in composition. Later reads of .value always go to that same object.
    val isPlaying = remember { vm.isPlaying() }
    val lectorSpeed = remember { vm.lectorSpeed }
    val duration = remember { vm.duration }
    val progress = remember { vm.progress }
    val progressString = remember { vm.progressString }
    val isBuffering = remember { vm.isBuffering() }
    val lectureSchedule = remember { vm.lectureSchedule }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart)
    {

        // Because verticalScroll comes before padding, the 8.dp padding sits inside the scrolling
        // content and scrolls with it.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {

            // hasLector alone decides which header is shown.
            if (hasLector) {
                // Supplies the current playback progress together with its label
                val progressProvider = remember(progress, progressString) {
                    { Pair(progress.value, progressString.value) }
                }
                // The progress lambda reads its values only when the header calls it, so progress
                // ticks need not recompose this screen. The icon is ic_pause while playing and
                // ic_play otherwise.
                LectureDetailsHeaderScreenWithLector(
                    lectureHeader,
                    isPremiumUser.value,
                    if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play,
                    duration.value.formatToMinutesAndSeconds(),
                    lectorSpeed.value,
                    progressProvider,
                    isBuffering.value,
                    lectureSchedule.value,
                    vm.lectorUiState.value,
                    vm::onUIEvent,
                    vm::tryAgain
                )
            } else {
                // This header gets only the lecture header data, with no player controls or
                // playback state.
                LectureDetailsHeaderScreen(
                    lectureHeader
                )
            }

            Spacer(Modifier.height(10.dp))

            // The intro card is given no title, unlike the summary card below it.
            CardWithHeaderAndHTMLText(text = intro)
            Spacer(Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(title = stringResource(id = R.string.summary), text = summary )

            // The footer is the last child of the scrolling column, so it appears only after all
            // the cards.
            Copyrights()

        }
    }

}
