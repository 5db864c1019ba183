package com.pelsavan.lekturowo.ui.lectures.mythology

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelsavan.lekturowo.R
import com.pelsavan.lekturowo.model.mythology.MythHeroes
import com.pelsavan.lekturowo.ui.components.basics.CardWithHeaderAndHTMLText
import com.pelsavan.lekturowo.ui.components.basics.Copyrights
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureDetailsHeaderScreen
import com.pelsavan.lekturowo.ui.lectures.lectureDetails.LectureHeader
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@Composable
fun MythologyHeroesScreen(
    lectureHeader: LectureHeader,
    myth: MythHeroes,
    ) {
    // The Box fills the whole screen and paints the theme background, so the background still
    // covers the screen when the content is shorter than it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LekturowoTheme.colors.background)
    ) {
        // Scrolling is applied before padding, so the 8 dp padding scrolls with the content
        // instead of staying fixed at the edges. rememberScrollState keeps the scroll position
        // across recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            LectureDetailsHeaderScreen(lectureHeader)
            // A 10 dp spacer follows the header and each card except the last, keeping the blocks
            // evenly separated.
            Spacer(Modifier.height(10.dp))

            // Only this card passes an intro; the other cards pass their text alone.
            CardWithHeaderAndHTMLText(title = stringResource(id = R.string.olimpic_gods),
                                      intro = myth.olimpicGodsIntro,
                                      text = myth.olimpicGods,
                                      )
            Spacer(Modifier.height(10.dp))

            CardWithHeaderAndHTMLText(title = stringResource(id = R.string.earthly_gods),
                                      text = myth.earthlyGods,
                                      )
            Spacer(Modifier.height(10.dp))

            CardWithHeaderAndHTMLText(title = stringResource(id = R.string.gods_of_light_and_air),
                                      text = myth.godsOfLightAndAir,
                                      )
            Spacer(Modifier.height(10.dp))

            CardWithHeaderAndHTMLText(title = stringResource(id = R.string.deities_of_fates_and_human_affairs),
                                      text = myth.deitiesOfFatesAndHumanAffairs,
                                      )
            Spacer(Modifier.height(10.dp))

            CardWithHeaderAndHTMLText(title = stringResource(id = R.string.heroes),
                                      text = myth.heroes,
                                      )
            Copyrights()
        }
    }
}
