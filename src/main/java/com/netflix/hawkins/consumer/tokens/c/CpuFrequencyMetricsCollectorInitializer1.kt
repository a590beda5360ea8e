/*
 * Shared dimension token listing one theme, Base, with the integer 16.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuFrequencyMetricsCollectorInitializer1 : DimensionToken {
  /**
   * Built once at object initialization, this map has no Eclipse key.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 16,
  ) }
}
