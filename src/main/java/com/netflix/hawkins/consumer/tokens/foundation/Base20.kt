/*
 * Declares a singleton dimension token whose theme map has a single entry.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base20 : DimensionToken {
  /**
   * Base maps to 20, and other themes are absent from the map.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 20
  )
}
