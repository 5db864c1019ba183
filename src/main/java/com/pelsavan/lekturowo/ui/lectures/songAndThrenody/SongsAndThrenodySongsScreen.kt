package com.pelsavan.lekturowo.ui.lectures.songAndThrenody

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelsavan.lekturowo.model.SongsAndThrenodyItem
import com.pelsavan.lekturowo.ui.components.basics.BasicCardLayer
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.components.basics.PremiumSelectableBox
import com.pelsavan.lekturowo.ui.components.basics.TextHTML
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

/**
 * Songs appear in array order. An empty array leaves only the header, the intro card and the
 * footer. The scroll state starts at offset 0 and is remembered across recompositions.
 */
@Composable
fun SongsAndThrenodySongsScreen(
    lectureHeader: LectureHeader,
    title: String,
    intro: String,
    songs: Array<SongsAndThrenodyItem>
){
    // Box - Background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ){
        // Column - Screen Content
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState(0))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            LectureDetailsHeaderScreen(lectureHeader)
            Spacer(Modifier.height(10.dp))
            CardWithHeaderAndHTMLText(title, text = intro)

            // The spacer comes before each card, so the 10 dp gap also separates the first card
            // from the intro card. The footer follows the last card with no gap.
            for (song in songs){
                // DLA KAŻDEJ PIEŚNI OSOBNY ROZWIJANY KOMPONENT
                Spacer(Modifier.height(10.dp))
                ExpanableCard(song.title, song.subtitle, song.summary)

            }

            Copyrights()
        }
    }
}

/**
 * Either header value may be null, and that Text is then skipped. The expanded flag starts false
 * and is kept only while this card stays in composition.
 */
@Composable
fun ExpanableCard(headerTitle: String? = null, headerSubtitle: String? = null, text: String){

    var isExpand by remember{ mutableStateOf(false)}

    BasicCardLayer(modifier = Modifier.fillMaxWidth()) {
        // click without ripple toggles the expanded state
        Column(
            modifier = Modifier.composed {
                // Setting indication to null removes the press ripple. Remembering the interaction
                // source keeps one source across recompositions. The click area is the whole
                // column, so tapping the expanded text also collapses the card.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { isExpand = !isExpand }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PremiumSelectableBox {

                // title/subtitle header
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The bottom padding depends on the subtitle. With a subtitle, the title gets
                    // 4 dp so the two lines read as one block, and the subtitle adds its own 20 dp
                    // below. Without one, the title gets 20 dp. Either way the header has 20 dp
                    // above and 20 dp below.
                    if (headerTitle != null) Text(
                        text = headerTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(
                                top = 20.dp,
                                bottom = if (headerSubtitle != null) 4.dp else 20.dp
                            ),
                        color = LekturowoTheme.colors.primary,
                        style = LekturowoTheme.typography.title,
                        textAlign = TextAlign.Center
                    )
                    // If there is a subtitle but no title, the subtitle gets no top padding and
                    // only 20 dp below.
                    if (headerSubtitle != null) Text(
                        text = headerSubtitle, modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 20.dp), color = LekturowoTheme.colors.hint,
                        style = LekturowoTheme.typography.subtitle, textAlign = TextAlign.Center
                    )

                    // text
                    if (isExpand) {
                        // The HTML summary is composed only while the card is expanded. If both
                        // header values are null, a collapsed card shows nothing from this column.
                        TextHTML(text = text, modifier = Modifier.padding(8.dp))
                    }
                }
            }
        }

    }
}
