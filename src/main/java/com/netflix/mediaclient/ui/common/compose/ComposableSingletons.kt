/*
 * Holds two prebuilt composable lambdas with a CompositeMetrics receiver. Because they are vals of
 * nested objects, each lambda is created once on first access and the same instance is handed to
 * every caller.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.CompositeMetrics
import com.netflix.hawkins.consumer.tokens.a.Response
import com.netflix.hawkins.consumer.tokens.color.diff
import com.netflix.hawkins.consumer.tokens.getMetric

/**
 * Status dot content: an 11dp ring with a 2dp stroke and an 11dp filled circle.
 */
internal object ComposableSingletons {
    object StatusDotKt {
        /**
         * Takes the colour token putMetric_4, passes it through diff.CompositeMetrics, then
         * resolves it with resolve.getMetric.CompositeMetrics before Ring draws.
         */
        internal val statusRing: @Composable CompositeMetrics.() -> Unit = {
            Ring(
                com.netflix.hawkins.consumer.tokens.resolve.getMetric.CompositeMetrics(
                    diff.CompositeMetrics(getMetric.CompositeMetrics.putMetric_4)
                ),
                2.dp,
                Modifier.size(11.dp)
            )
        }

        /**
         * Uses the same putMetric_4 token as statusRing, but passes it through Response.getMetric
         * rather than diff.CompositeMetrics before resolving.
         */
        internal val statusCircle: @Composable CompositeMetrics.() -> Unit = {
            Circle(
                com.netflix.hawkins.consumer.tokens.resolve.getMetric.CompositeMetrics(
                    Response.getMetric(getMetric.CompositeMetrics.putMetric_4)
                ),
                Modifier.size(11.dp)
            )
        }
    }
}
