package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuMetricsCollector : ThemedToken {
  /**
   * Base maps to 4 and Eclipse to 12, three times the Base value.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 4,
    HawkinsTheme.Eclipse to 12,
  ) }
}
