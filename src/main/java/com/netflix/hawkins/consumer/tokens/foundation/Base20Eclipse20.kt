/*
 * Declares a singleton dimension token giving two themes an identical value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base20Eclipse20 : DimensionToken {
  /**
   * Both Base and Eclipse map to 20 in this read-only map.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 20,
    HawkinsTheme.Eclipse to 20
  )
}
