/*
 * Repeats Base4Eclipse12MetricsFirst's per-theme values, 4 under Base and 12 under Eclipse, as a
 * distinct object.
 */
package com.netflix.hawkins.consumer.tokens.c

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

object Base4Eclipse12MetricsSecond : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int> =
      mapOf(
          HawkinsTheme.Base to 4,
          HawkinsTheme.Eclipse to 12,
      )
}
