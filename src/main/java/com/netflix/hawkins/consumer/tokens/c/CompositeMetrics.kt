package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CompositeMetrics : ThemedToken {
  /**
   * Eclipse takes 9999 and Base takes 4; each theme key maps to one value.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 4,
    HawkinsTheme.Eclipse to 9999,
  ) }
}
