package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object CpuFrequencyMetricsCollectorInitializer1 : ThemedToken {
  /**
   * Only Base is listed; a repeated key in mapOf keeps the last value.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 16,
  ) }
}
