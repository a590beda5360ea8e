package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuMetrics : ThemedToken {
  /**
   * Base maps to 8 and Eclipse to 12, so the two themes differ.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 8,
    HawkinsTheme.Eclipse to 12,
  ) }
}
