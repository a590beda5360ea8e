/*
 * Shows a handle string as one horizontal row: a small icon, a 4dp gap, then the text on a single
 * line. addNetworkDispatcherListener feeds both the icon call and the text colour. A blank handle
 * produces no layout.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.diff
import com.netflix.hawkins.consumer.component.text.set
import com.netflix.hawkins.consumer.icons.addMetricsCollector
import com.netflix.hawkins.consumer.tokens.color.addNetworkDispatcherListener
import com.netflix.hawkins.consumer.tokens.resolve.getMetric
import com.netflix.hawkins.consumer.tokens.d.CpuFrequencyMetricsCollector

@Composable
fun HandleWithIcon(handle: String, modifier: Modifier = Modifier) {
    // ifBlank turns empty or whitespace-only input into null, so the safe call skips the whole
    // Row. For example, "  " emits nothing, and the caller's modifier is never applied. Non-blank
    // text is passed on untrimmed.
    handle.ifBlank { null }?.let {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier
        ) {
            // The last argument resolves addNetworkDispatcherListener, the same token used below
            // as the text colour.
            diff.CompositeMetrics(
                addMetricsCollector,
                "",
                Modifier,
                HawkinsIconSize.Small,
                getMetric.CompositeMetrics(addNetworkDispatcherListener)
            )
            Spacer(modifier = Modifier.size(4.dp))
            // maxLines = 1 with Ellipsis keeps the row one line high and cuts a long handle with
            // an ellipsis.
            set.diff(
                text = it,
                color = addNetworkDispatcherListener,
                typography = CpuFrequencyMetricsCollector,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}
