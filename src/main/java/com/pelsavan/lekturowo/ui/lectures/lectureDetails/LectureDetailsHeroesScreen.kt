package com.pelsavan.lekturowo.ui.lectures.lectureDetails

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

import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun LectureDetailsHeroesScreen(
    lectureHeader: LectureHeader,
    heroes: String
) {
    // The Box fills the screen so the background colour covers it even when the content is short.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll comes before padding, so the 8 dp padding lies inside the scrolled area
        // and moves with the content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LectureDetailsHeaderScreen(lectureHeader)
            Spacer(modifier = Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(
                text = heroes
            )
            Copyrights()
        }
    }
}
