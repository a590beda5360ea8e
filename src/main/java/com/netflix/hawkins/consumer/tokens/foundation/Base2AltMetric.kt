/*
 * Holds a single dimension token that maps only the Base theme to 2, matching Base2Metric but as a
 * separate object.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.model.TokenTier as MetricTier
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

internal object Base2AltMetric : DimensionToken {
  /**
   * Built once in init and never reassigned.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    valuesByTheme = mapOf(
    Base to
      2,
    )
  }
}
