/*
 * Declares a singleton dimension token with one integer value keyed by theme.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base12 : DimensionToken {
  /**
   * In this read-only map, Base is the only theme present, at 12.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 12
  )
}
