/*
 * Declares a singleton dimension token whose theme map holds one large integer.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base9999 : DimensionToken {
  /**
   * Only Base has an entry, mapped to 9999.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 9999
  )
}
