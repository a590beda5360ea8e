/*
 * Shows one equal-width chip per name as tabs for a pager. Tapping chip i launches an animated
 * scroll to page i, and the chip at the pager's current page is drawn selected. Chip order must
 * match page order, since the list index is used as the page number.
 */
package com.netflix.games.social.ui.components.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.chip.ChipVariant
import com.netflix.hawkins.consumer.component.chip.hawkinsChip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ChipRow(
    pagerState: PagerState,
    chipNames: List<String>,
    modifier: Modifier = Modifier,
) {
    // Tied to this composition, so a scroll still running when the row leaves composition is
    // cancelled.
    val coroutineScope = rememberCoroutineScope()

    Row(modifier, Arrangement.spacedBy(8.dp), Alignment.Top) {
        chipNames.forEachIndexed { i, s ->
            hawkinsChip(
                {
                    coroutineScope.scrollToPage(pagerState, i)
                },
                Modifier.weight(1f),
                variant = ChipVariant.Border,
                selected = pagerState.currentPage == i,
                text = s
            )
        }
    }
}

/**
 * Launches instead of suspending because the click handler is not a suspend function; each tap
 * starts its own animation.
 */
private fun CoroutineScope.scrollToPage(pagerState: PagerState, page: Int) {
    launch {
        pagerState.animateScrollToPage(page)
    }
}
