/*
 * Singleton typography token whose typographyValues holds one HawkinsTheme.Base entry,
 * TypographyValue(500, 14, 21), matching ProcFileReaderParseException; looking up any other theme
 * in that map yields null.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CompositeMetricsCollectorBuilder : HawkinsToken.Typography {

    /**
     * Constant name, identical across these objects; code that must distinguish them needs the
     * object itself or its values.
     */
    override fun name(): String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override fun typographyValues(): Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(500, 14, 21),
    )
}
