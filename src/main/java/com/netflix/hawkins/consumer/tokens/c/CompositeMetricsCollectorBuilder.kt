/*
 * Gives one shared dimension token whose two listed themes carry the same integer.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CompositeMetricsCollectorBuilder : DimensionToken {
  /**
   * Base and Eclipse both map to 8, so reading either key from this map returns the same number.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 8,
    HawkinsTheme.Eclipse to 8,
  ) }
}
