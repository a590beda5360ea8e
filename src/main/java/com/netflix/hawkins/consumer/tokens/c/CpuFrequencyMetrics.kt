/*
 * Gives one shared dimension token with a higher Base value than its Eclipse value.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuFrequencyMetrics : DimensionToken {
  /**
   * The map is wrapped by Foundational via the imported invoke, and Base at 20 exceeds Eclipse at
   * 12.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 20,
    HawkinsTheme.Eclipse to 12,
  ) }
}
