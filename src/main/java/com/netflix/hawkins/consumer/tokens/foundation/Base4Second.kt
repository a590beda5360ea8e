/*
 * Declares a singleton dimension token, a separate object from Base4First with the same value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base4Second : DimensionToken {
  /**
   * Base maps to 4, and no other theme is listed.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 4
  )
}
