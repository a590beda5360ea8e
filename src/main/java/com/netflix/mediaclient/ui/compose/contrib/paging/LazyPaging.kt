package com.netflix.mediaclient.ui.compose.contrib.paging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.g_2

/**
 * Calls [onLoad] whenever the last visible item of [listState] is within
 * [threshold] items of the end of the list. The total item count is only
 * tracked while it is not empty.
 */
@Composable
fun OnLoadMore(
    key: Any,
    listState: LazyListState,
    threshold: Int = 2,
    reverse: Boolean = false,
    onLoad: suspend () -> Unit
) {
    // Rebuilt only when key changes. The effect below is keyed on this state object, so a new key
    // restarts collection.
    val loadMoreCount = remember(key) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalCount = layoutInfo.totalItemsCount
            val lastIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 20 items and threshold 2, last visible index 18 gives 20 and index 17 gives
            // null. An empty list always gives null.
            if (totalCount > 0 && lastIndex >= totalCount - threshold) {
                totalCount
            } else null
        }
    }
    LaunchedEffect(loadMoreCount) {
        val counts = snapshotFlow { loadMoreCount.value }
        val triggers = if (reverse) g_2.v(g_2.o(counts)) else g_2.o(g_2.v(counts))
        triggers.collect { onLoad() }
    }
}
