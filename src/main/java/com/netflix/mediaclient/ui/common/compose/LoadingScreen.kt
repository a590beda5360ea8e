/*
 * Displays a progress indicator centred in a box that fills the available width. The caller's
 * modifier styles the box, not the indicator.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.progress.CompositeMetrics
import com.netflix.hawkins.consumer.component.progress.putMetric

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // The box fills only width, so unless the caller's modifier adds height, the box wraps
        // this 56dp indicator and Center in effect centres it horizontally.
        CompositeMetrics.getMetric(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            size = putMetric.Standard,
            strokeWidth = 2.dp
        )
    }
}
