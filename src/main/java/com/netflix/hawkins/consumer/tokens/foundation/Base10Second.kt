/*
 * Declares a singleton dimension token, a distinct object from Base10First even though both hold
 * 10.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

/**
 * Foundational Tokens
 */
public object Base10Second : DimensionToken {
  /**
   * Base maps to 10, and no other theme is listed.
   */
  override val valuesByTheme: Map<HawkinsTheme, Int> = mapOf(
    HawkinsTheme.Base to 10
  )
}
