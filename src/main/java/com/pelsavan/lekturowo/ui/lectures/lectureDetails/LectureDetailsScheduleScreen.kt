package com.pelsavan.lekturowo.ui.lectures.lectureDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LectureDetailsScheduleScreen(lectureHeader: LectureHeader, schedule: String) {
    // The Box fills the screen, so the theme background covers it even when the content is shorter
    // than the screen.
    Box(modifier = Modifier.fillMaxSize().background(LekturowoTheme.colors.background)) {
        // Scrolling comes before padding, so the 8dp padding sits inside the scrolled content and
        // moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .padding(8.dp)
        ) {
            LectureDetailsHeaderScreen(lectureHeader)

            Spacer(modifier = Modifier.height(10.dp))

            CardWithHeaderAndHTMLText(text = schedule)

            // The footer is the last child, so it shows only after scrolling past the schedule.
            Copyrights()
        }
    }
}
