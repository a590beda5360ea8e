/*
 * Supplies a DimensionToken mapping only the Base theme to 2; no other theme has a key.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

object Base2Metrics : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 2,
      )
}
