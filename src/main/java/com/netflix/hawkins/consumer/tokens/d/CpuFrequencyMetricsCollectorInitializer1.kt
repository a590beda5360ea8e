/*
 * Singleton typography token mapping only HawkinsTheme.Base to TypographyValue(500, 18, 27), the
 * same triple CompositeMetricsCollector returns; each typographyValues call builds a new map.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuFrequencyMetricsCollectorInitializer1 : HawkinsToken.Typography {

    /**
     * Same fixed string as the siblings, so this object and CompositeMetricsCollector differ in
     * neither name nor values.
     */
    override fun name(): String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override fun typographyValues(): Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(500, 18, 27),
    )
}
