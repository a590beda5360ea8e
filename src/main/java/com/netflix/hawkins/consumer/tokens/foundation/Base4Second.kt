package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ThemedTokens

/**
 * Foundational Tokens
 */
public object Base4Second : ThemedTokens {
  /**
   * Holds the same single Base value of 4 as Base4First but is kept as a separate object.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 4
  )
}
