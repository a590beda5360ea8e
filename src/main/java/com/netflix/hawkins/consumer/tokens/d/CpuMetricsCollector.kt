/*
 * Singleton typography token mapping only HawkinsTheme.Base to TypographyValue(400, 13, 20), which
 * CpuFrequencyMetricsCollector and CpuMetricsCollectorInitializer also return; non-Base lookups
 * yield null.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuMetricsCollector : HawkinsToken.Typography {

    /**
     * Returns the fixed string every sibling returns, so name gives no way to tell them apart.
     */
    override fun name(): String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override fun typographyValues(): Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(400, 13, 20),
    )
}
