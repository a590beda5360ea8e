package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Eclipse
import com.netflix.hawkins.consumer.tokens.metric.MetricTier
import com.netflix.hawkins.consumer.tokens.metric.ThemedMetric

internal object Base16Eclipse8Metric : ThemedMetric {
  override val themeValues: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // Two entries: a Base lookup gives 16 and an Eclipse lookup gives 8, half the Base value.
    themeValues = mapOf(
    Base to
      16,
    Eclipse to
      8,
    )
  }
}
