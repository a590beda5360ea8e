package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.MetricTokens.CompositeMetrics

/**
 * Only Base has an entry; get() for any other theme returns null.
 */
object Base1MetricsFirst : CompositeMetrics {
  override val metrics: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 1,
      )
}
