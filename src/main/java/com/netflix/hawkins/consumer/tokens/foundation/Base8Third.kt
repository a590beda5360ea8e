/*
 * Declares a singleton dimension token, one of several separate objects that carry the value 8.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base8Third : DimensionToken {
  /**
   * Base is the only key in this read-only map, mapped to 8.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 8
  )
}
