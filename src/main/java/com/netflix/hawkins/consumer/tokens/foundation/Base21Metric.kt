package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.metric.MetricTier
import com.netflix.hawkins.consumer.tokens.metric.ThemedMetric

internal object Base21Metric : ThemedMetric {
  override val themeValues: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // 21 is stored for Base only, and other theme keys have no entry in this map.
    themeValues = mapOf(
    Base to
      21,
    )
  }
}
