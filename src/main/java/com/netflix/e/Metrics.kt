/*
 * Passes a MetricSource down through Compose: LocalMetric defaults to null, and
 * ProvideMetricSource supplies a value to everything composed inside content.
 */
package com.netflix.e

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

val LocalMetric = staticCompositionLocalOf<MetricSource?> {
    null
}

@Composable
fun ProvideMetricSource(metric: MetricSource, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalMetric provides metric, content)
}
