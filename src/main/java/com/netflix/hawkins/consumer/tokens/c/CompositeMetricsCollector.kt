package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CompositeMetricsCollector : ThemedToken {
  /**
   * Only Base has an entry here; this map gives no Eclipse value.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 11,
  ) }
}
