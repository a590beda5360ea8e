/*
 * Holds a single dimension token that maps only the Base theme to 9999, the largest value among
 * these tokens.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.model.TokenTier as MetricTier
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

internal object Base9999Metric : DimensionToken {
  /**
   * Set once in init; themes other than Base have no entry.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    valuesByTheme = mapOf(
    Base to
      9999,
    )
  }
}
