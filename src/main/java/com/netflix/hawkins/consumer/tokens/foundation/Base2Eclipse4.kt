/*
 * Declares a singleton dimension token whose value differs between its two listed themes.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base2Eclipse4 : DimensionToken {
  /**
   * Base maps to 2 and Eclipse to 4, so Eclipse gets double the Base value.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 2,
    HawkinsTheme.Eclipse to 4
  )
}
