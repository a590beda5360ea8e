package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.MetricTokens.CompositeMetrics

/**
 * Base maps to 4 and Eclipse to 12; other themes are absent.
 */
object Base4Eclipse12MetricsFirst : CompositeMetrics {
  override val metrics: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 4,
          HawkinsTheme.Eclipse to 12,
      )
}
