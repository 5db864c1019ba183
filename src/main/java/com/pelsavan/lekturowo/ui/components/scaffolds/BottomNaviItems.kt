/*
 * Bottom-bar pieces for a pager. One list of BottomNavItem drives both the bar items and the
 * pages, so an item's index is its page number. Taps go through the handler from
 * ScrollToPageAction to move the pager.
 */
package com.pelsavan.lekturowo.ui.components.scaffolds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.pelsavan.lekturowo.ui.components.bottomBars.BottomNavItem
import com.pelsavan.lekturowo.ui.theme.LekturowoTheme
import kotlinx.coroutines.CoroutineScope

/**
 * One bar item per page; the pager's current page is the selected one, and a tap scrolls to its page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RowScope.BottomNaviItems(pages: List<BottomNavItem>, pagerState: PagerState, scope: CoroutineScope) {
    // Selection comes only from pagerState.currentPage, so swiping the pager moves the highlight
    // too.
    pages.forEachIndexed { index, item ->
        BottomNavigationItem(
            selected = pagerState.currentPage == index,
            onClick = ScrollToPageAction(scope, pagerState, index),
            icon = { Icon(imageVector = item.icon, contentDescription = item.label) },
            label = { Text(text = item.label, style = LekturowoTheme.typography.menuBold) },
            selectedContentColor = LekturowoTheme.colors.bottomNaviSelected,
            unselectedContentColor = LekturowoTheme.colors.bottomNaviUnselected,
        )
    }
}

/**
 * The content of one pager page, picked by the route of its bar item.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerScope.PagerPage(content: @Composable (String) -> Unit, pages: List<BottomNavItem>, page: Int) {
    // page indexes pages directly, so the pager must not have more pages than the list, or this
    // throws.
    content(pages[page].route)
}
