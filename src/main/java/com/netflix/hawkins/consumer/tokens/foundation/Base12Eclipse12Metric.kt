/*
 * Holds a single dimension token that gives both the Base and Eclipse themes the value 12, so
 * either theme resolves to the same number.
 */
package com.netflix.hawkins.consumer.tokens.foundation

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Eclipse
import com.netflix.hawkins.consumer.tokens.model.TokenTier as MetricTier
import com.netflix.hawkins.consumer.tokens.model.DimensionToken

internal object Base12Eclipse12Metric : DimensionToken {
  override val valuesByTheme: Map<HawkinsTheme, Int>

  init {
    val tier = MetricTier.Foundational
    // mapOf keeps both keys here; a repeated key would keep only its last value.
    valuesByTheme = mapOf(
    Base to
      12,
    Eclipse to
      12,
    )
  }
}
