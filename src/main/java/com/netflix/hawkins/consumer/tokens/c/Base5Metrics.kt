package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.MetricTokens.CompositeMetrics

/**
 * Only Base has an entry; other themes get null from get().
 */
object Base5Metrics : CompositeMetrics {
  override val metrics: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 5,
      )
}
