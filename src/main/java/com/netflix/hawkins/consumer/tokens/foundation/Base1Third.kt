/*
 * Declares another singleton dimension token, distinct from Base1First and Base1Second yet equal
 * in value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base1Third : DimensionToken {
  /**
   * Base is the only key, mapped to 1.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 1
  )
}
