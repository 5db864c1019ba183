package com.pelsavan.lekturowo.ui.lectures.bible

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.model.Parable
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.lectures.songAndThrenody.ExpanableCard
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun BibleParablesScreen(
    lectureHeader: LectureHeader,
    title: String,
    intro: String,
    parables: Array<Parable>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Scroll is applied before padding, so the 8dp padding sits inside the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LectureDetailsHeaderScreen(lectureHeader)
            Spacer(Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(title =title, text=intro)
            // Cards follow the array order, and an empty array leaves only the header, intro card
            // and footer.
            parables.forEach{
                // The spacer comes before each card, which gives a 10dp gap after the intro and
                // between cards but none before the footer.
                Spacer(Modifier.height(10.dp))
                ExpanableCard(headerTitle = it.title, text=it.summary)
            }
            Copyrights()
        }
    }
}
