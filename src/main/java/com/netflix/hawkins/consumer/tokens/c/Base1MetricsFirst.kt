/*
 * Supplies a DimensionToken holding a single entry, value 1 for Base, with no key for Eclipse.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

object Base1MetricsFirst : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 1,
      )
}
