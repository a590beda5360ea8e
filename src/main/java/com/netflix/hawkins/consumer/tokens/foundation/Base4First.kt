/*
 * Declares a singleton dimension token holding a fixed integer keyed by theme.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base4First : DimensionToken {
  /**
   * Only Base has an entry, mapped to 4.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 4
  )
}
