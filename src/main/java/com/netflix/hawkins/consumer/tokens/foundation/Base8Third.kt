package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ThemedTokens

/**
 * Foundational Tokens
 */
public object Base8Third : ThemedTokens {
  /**
   * Single Base entry of 8, with no Eclipse value declared.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 8
  )
}
