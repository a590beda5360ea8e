/*
 * Holds the same single Base entry of 1 as Base1MetricsFirst, but as a separate object.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

object Base1MetricsSecond : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 1,
      )
}
