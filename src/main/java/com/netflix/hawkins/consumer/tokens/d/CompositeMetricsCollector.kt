/*
 * Singleton typography token with a fixed name and a map holding only a HawkinsTheme.Base entry,
 * TypographyValue(500, 18, 27), the same triple CpuFrequencyMetricsCollectorInitializer1 returns.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CompositeMetricsCollector : HawkinsToken.Typography {

    /**
     * Returns a constant string that every sibling object in this package also returns, so the
     * name alone cannot tell them apart.
     */
    override fun name(): String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override fun typographyValues(): Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(500, 18, 27),
    )
}
