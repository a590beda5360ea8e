/*
 * Declares a singleton dimension token, a distinct object from Base1First with the same value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base1Second : DimensionToken {
  /**
   * Only Base is present, mapped to 1.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 1
  )
}
