/*
 * Declares a singleton dimension token, separate from the other Base8 objects but equal in value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base8Fourth : DimensionToken {
  /**
   * Base maps to 8, and no other theme is listed.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 8
  )
}
