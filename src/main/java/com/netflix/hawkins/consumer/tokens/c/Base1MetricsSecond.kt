package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.MetricTokens.CompositeMetrics

/**
 * Same value as Base1MetricsFirst; editing either leaves the other unchanged.
 */
object Base1MetricsSecond : CompositeMetrics {
  override val metrics: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 1,
      )
}
