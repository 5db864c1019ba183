/*
 * Builds a main screen whose bottom app bar and horizontal pager share one pager state. The bar's
 * items receive that state together with a coroutine scope, while the pager draws one page per
 * entry in pages through PagerPage and the caller's content lambda. The content area is padded so
 * it ends just under the rounded bar.
 */
package com.pelsavan.lekturowo.ui.components.scaffolds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MainScaffoldWithBottomNavi(
    pages: List<BottomNavItem>,
    bottomNaviContent: @Composable (String) -> Unit
) {
    // This scope is tied to the composition, so scrolls launched from it are cancelled when the
    // scaffold leaves the screen.
    val scope = rememberCoroutineScope()

    // One remembered state links the bar and the pager, so both see the same current page across
    // recompositions.
    val pagerState = rememberPagerState()

    MainScaffold(
        topBar = {},
        bottomBar = {
            BottomAppBar (
                modifier = Modifier
                    .height(75.dp)
                    .graphicsLayer {
                        // For example, a 75.dp bar rounds only its two top corners by 15.dp.
                        this.shape = RoundedCornerShape(15.dp, 15.dp)
                        // Without clipping, the rounded shape would not cut the bar's background.
                        this.clip = true
                    },
                backgroundColor = LekturowoTheme.colors.bottomNaviBackground
            ) {
                BottomNaviItems(pages = pages, pagerState = pagerState, scope = scope)
            }
        },
        content = { padding ->
            // Let the content reach 15.dp under the rounded bottom bar; fall back to 60.dp when there is no bar padding
            val bottomNaviHeight = padding.calculateBottomPadding()
            val bottomPadding = bottomNaviHeight - 15.dp
            Box(modifier = Modifier.padding(bottom = if (bottomPadding > 0.dp) bottomPadding else 60.dp)) {
                // The page count follows pages.size, so an empty list shows no pages.
                HorizontalPager(count = pages.size, state = pagerState) {
                    PagerPage(content = bottomNaviContent, pages = pages, page = it)
                }
            }
        }
    )
}
