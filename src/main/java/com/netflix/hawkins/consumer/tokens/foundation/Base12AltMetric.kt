package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.metric.MetricTier
import com.netflix.hawkins.consumer.tokens.metric.ThemedMetric

internal object Base12AltMetric : ThemedMetric {
  override val themeValues: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // Same map as Base12Metric but a separate object, so editing one value leaves the other
    // unchanged.
    themeValues = mapOf(
    Base to
      12,
    )
  }
}
