/*
 * Shared dimension token listing Base with the integer 4 as its sole entry.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object DeviceBatteryMetricsCollector1 : DimensionToken {
  /**
   * This map reaches Foundational via the imported invoke operator, once per initialization of the
   * object.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 4,
  ) }
}
