package com.pelsavan.lekturowo.ui.lectures.songAndThrenody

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
import com.pelsavan.lekturowo.model.SongsAndThrenodyItem
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun SongsAndThrenodyThrenodyScreen(
    lectureHeader: LectureHeader,
    title: String,
    intro: String,
    threnody: Array<SongsAndThrenodyItem>
) {
    // The Box fills the whole area and paints the background, so space below short content still
    // gets the theme color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background)
    ) {
        // Padding comes after verticalScroll, so the 8 dp inset belongs to the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp)
        ) {
            LectureDetailsHeaderScreen(lectureHeader)
            Spacer(Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(title = title, text = intro)
            threnody.forEach { item ->
                Spacer(Modifier.height(10.dp))
                // The item's title becomes the card header and its summary becomes the body text.
                ExpanableCard(headerTitle = item.title, text = item.summary)
            }
            Copyrights()
        }
    }
}
