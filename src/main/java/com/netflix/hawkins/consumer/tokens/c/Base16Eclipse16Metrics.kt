/*
 * Supplies a DimensionToken whose theme-keyed map gives the same value, 16, for both Base and
 * Eclipse.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

object Base16Eclipse16Metrics : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 16,
          HawkinsTheme.Eclipse to 16,
      )
}
