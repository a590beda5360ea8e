/*
 * Holds a single dimension token that maps only the Base theme to 4.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.model.TokenTier as MetricTier
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

internal object Base4Metric : DimensionToken {
  /**
   * Assigned once in init; a get for any other theme returns null.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    valuesByTheme = mapOf(
    Base to
      4,
    )
  }
}
