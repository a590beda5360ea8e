package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.themed.ThemedToken
import com.netflix.hawkins.consumer.tokens.themed.TokenTier

/**
 * Integer token value for each [HawkinsTheme].
 */
internal object StatefulSystemMetricsCollector : ThemedToken {
  /**
   * Only Base is listed, at 16; no Eclipse value appears in this map.
   */
  override val themeValues = TokenTier.Foundational { mapOf(
    HawkinsTheme.Base to 16,
  ) }
}
