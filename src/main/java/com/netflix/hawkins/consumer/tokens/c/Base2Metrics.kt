package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.MetricTokens.CompositeMetrics

/**
 * Only Base is mapped, so lookups for other themes return null.
 */
object Base2Metrics : CompositeMetrics {
  override val metrics: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 2,
      )
}
