/*
 * Holds a single dimension token whose value depends on theme: Base maps to 16 and Eclipse to 8,
 * half the Base value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Eclipse
import com.netflix.hawkins.consumer.tokens.model.TokenTier as MetricTier
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

internal object Base16Eclipse8Metric : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // Both entries are set here; no other theme gets a value.
    valuesByTheme = mapOf(
    Base to
      16,
    Eclipse to
      8,
    )
  }
}
