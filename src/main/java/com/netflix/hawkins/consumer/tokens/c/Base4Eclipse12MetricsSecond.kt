package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.MetricTokens.CompositeMetrics

/**
 * Same entries as Base4Eclipse12MetricsFirst, kept as a separate object.
 */
object Base4Eclipse12MetricsSecond : CompositeMetrics {
  override val metrics: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 4,
          HawkinsTheme.Eclipse to 12,
      )
}
