/*
 * Declares a singleton dimension token holding a per-theme integer, here with a single entry.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base1First : DimensionToken {
  /**
   * Base maps to 1, and no other theme appears.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 1
  )
}
