/*
 * Singleton typography token with one HawkinsTheme.Base entry, TypographyValue(400, 16, 24), the
 * same triple as ProcFileReader and SystemMetrics; other themes are absent from the map.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuMetrics : HawkinsToken.Typography {

    /**
     * Constant name, identical across these objects, so it alone cannot select this one.
     */
    override fun name(): String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override fun typographyValues(): Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(400, 16, 24),
    )
}
