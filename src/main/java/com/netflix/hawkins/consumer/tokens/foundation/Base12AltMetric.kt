/*
 * Holds a single dimension token that maps only the Base theme to 12, the same entry Base12Metric
 * carries, kept as a separate object.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.model.TokenTier as MetricTier
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

internal object Base12AltMetric : DimensionToken {
  /**
   * Filled once by init; no theme but Base has an entry.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    valuesByTheme = mapOf(
    Base to
      12,
    )
  }
}
