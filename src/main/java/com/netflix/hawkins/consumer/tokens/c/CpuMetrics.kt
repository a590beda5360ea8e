/*
 * Shared dimension token whose Eclipse value, 12, is larger than its Base value, 8.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuMetrics : DimensionToken {
  /**
   * The map goes to Foundational through the imported invoke operator.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 8,
    HawkinsTheme.Eclipse to 12,
  ) }
}
