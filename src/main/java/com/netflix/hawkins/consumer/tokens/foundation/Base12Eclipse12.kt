/*
 * Declares a singleton dimension token that assigns the same value to two themes.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base12Eclipse12 : DimensionToken {
  /**
   * Base and Eclipse both map to 12 in this read-only map.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 12,
    HawkinsTheme.Eclipse to 12
  )
}
