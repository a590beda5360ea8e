/*
 * Supplies a single shared dimension token carrying an integer for the Base theme only.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.invoke

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CompositeMetricsCollector : DimensionToken {
  /**
   * The block form uses the imported invoke, and Eclipse has no entry here.
   */
  override val valuesByTheme = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 11,
  ) }
}
