package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ThemedTokens

/**
 * Foundational Tokens
 */
public object Base20Eclipse20 : ThemedTokens {
  /**
   * Base and Eclipse both map to 20, and mapOf keeps the entries in the order listed.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 20,
    HawkinsTheme.Eclipse to 20
  )
}
