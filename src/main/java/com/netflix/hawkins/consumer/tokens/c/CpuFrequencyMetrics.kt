package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuFrequencyMetrics : ThemedToken {
  /**
   * Base maps to 20 and Eclipse to 12; Eclipse is smaller by 8.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 20,
    HawkinsTheme.Eclipse to 12,
  ) }
}
