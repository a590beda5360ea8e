package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CompositeMetricsCollectorBuilder : ThemedToken {
  /**
   * Base and Eclipse both map to 8, so one value serves both themes.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 8,
    HawkinsTheme.Eclipse to 8,
  ) }
}
