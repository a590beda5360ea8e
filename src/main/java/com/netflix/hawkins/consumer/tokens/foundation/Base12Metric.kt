package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.metric.MetricTier
import com.netflix.hawkins.consumer.tokens.metric.ThemedMetric

internal object Base12Metric : ThemedMetric {
  override val themeValues: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // Single Base entry of 12; Base12AltMetric holds the same number as a separate object.
    themeValues = mapOf(
    Base to
      12,
    )
  }
}
