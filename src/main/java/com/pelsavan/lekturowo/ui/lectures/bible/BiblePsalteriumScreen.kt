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
import com.pelsavan.lekturowo.model.Psalterium
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.lectures.songAndThrenody.ExpanableCard
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun BiblePsalteriumScreen(
    lectureHeader: LectureHeader,
    title: String,
    intro:String,
    psalterium: Array<Psalterium>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Because verticalScroll comes before padding, the 8dp inset belongs to the scrolled
        // content rather than to a fixed frame around it.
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
            // Each entry adds a 10dp spacer followed by its card, so an empty array puts the
            // footer right below the intro card.
            psalterium.forEach{
                Spacer(Modifier.height(10.dp))
                ExpanableCard(headerTitle = it.title,headerSubtitle = it.subtitle, text=it.summary)
            }
            Copyrights()
        }
    }
}
