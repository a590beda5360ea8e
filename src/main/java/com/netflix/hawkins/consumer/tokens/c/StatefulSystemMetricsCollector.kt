/*
 * Shared dimension token assigning 16 to Base and listing no other theme.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object StatefulSystemMetricsCollector : DimensionToken {
  /**
   * Foundational receives this map through the imported invoke operator at object initialization.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 16,
  ) }
}
