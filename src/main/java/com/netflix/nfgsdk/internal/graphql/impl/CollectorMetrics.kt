/*
 * Adapts a SystemMetricsCollector to MetricsConfig by returning it as the metrics collector and
 * leaving enabled null.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.api.MetricsConfig

class CollectorMetrics(private val collector: SystemMetricsCollector) : MetricsConfig {
  override val enabled: Boolean?
    get() = null

  override val metricsCollector: SystemMetricsCollector
    get() = collector
}
