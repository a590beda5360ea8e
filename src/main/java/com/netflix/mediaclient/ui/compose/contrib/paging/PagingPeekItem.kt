package com.netflix.mediaclient.ui.compose.contrib.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Lays out [content] at its own width, aligned to the start, even
 * where it is wider than the space given to this item.
 */
@Composable
inline fun HorizontalPeekItem(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .wrapContentWidth(Alignment.Start, true)
    ) {
        content.invoke()
    }
}

/**
 * Gives this item a height of [peekSize] and lets [content] extend
 * below it, aligned to the top, so that only its upper part is shown.
 */
@Composable
fun VerticalPeekItem(
    modifier: Modifier = Modifier, peekSize: Dp = 20.dp,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .height(peekSize)
            .wrapContentHeight(Alignment.Top, true)
    ) {
        content.invoke()
    }
}
