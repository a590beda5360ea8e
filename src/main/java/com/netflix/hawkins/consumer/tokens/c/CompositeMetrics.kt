/*
 * Supplies a single shared dimension token whose theme map is built once, on first use of the
 * object.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CompositeMetrics : DimensionToken {
  /**
   * The map reaches Foundational through the imported invoke operator.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 4,
    HawkinsTheme.Eclipse to 9999,
  ) }
}
