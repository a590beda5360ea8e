package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.metric.MetricTier
import com.netflix.hawkins.consumer.tokens.metric.ThemedMetric

internal object Base2AltMetric : ThemedMetric {
  override val themeValues: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // Same value as Base2Metric; the two objects are independent, so changing one does not change
    // the other.
    themeValues = mapOf(
    Base to
      2,
    )
  }
}
