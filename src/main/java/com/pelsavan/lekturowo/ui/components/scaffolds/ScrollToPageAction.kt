/*
 * Packs one page jump as a plain () -> Unit that callers can invoke without knowing about
 * coroutines.
 */
package com.pelsavan.lekturowo.ui.components.scaffolds

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pageState: PagerState,
    private val page: Int
    ) : () -> Unit {
    override fun invoke() {
        // A new coroutine is needed because animateScrollToPage suspends, so invoke returns right
        // away.
        scope.launch {
            pageState.animateScrollToPage(page)
        }
    }
}
