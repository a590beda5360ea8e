/*
 * Declares a singleton dimension token distinct from Base4First and Base4Second though equal in
 * value.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base4Third : DimensionToken {
  /**
   * Base is the only key, mapped to 4.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 4
  )
}
