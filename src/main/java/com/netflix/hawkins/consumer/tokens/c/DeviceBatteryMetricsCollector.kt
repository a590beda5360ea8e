package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object DeviceBatteryMetricsCollector : ThemedToken {
  /**
   * Only Base is listed, at 12; this map has no Eclipse entry.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 12,
  ) }
}
