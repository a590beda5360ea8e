/*
 * Shared dimension token where Eclipse, at 12, is three times the Base value of 4.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuMetricsCollector : DimensionToken {
  /**
   * Both theme entries are fixed at object initialization and wrapped by Foundational.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 4,
    HawkinsTheme.Eclipse to 12,
  ) }
}
