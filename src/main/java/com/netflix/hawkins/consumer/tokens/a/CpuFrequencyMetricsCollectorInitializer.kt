/*
 * Supplies a three-theme color token that adds an Eclipse entry. Light is Rgba(0, 0, 0, 0) under
 * both Base and Eclipse, and only the Dark values there carry a nonzero last component.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object CpuFrequencyMetricsCollectorInitializer : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    /**
     * The map is built once, when the object is first accessed. Because mapOf keeps insertion
     * order, iterating it yields Base, then Debug, then Eclipse.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Rgba(22, 22, 22, 179),
            CompositeMetrics.Light to Rgba(0, 0, 0, 0),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Rgba(15, 240, 15, 51),
            CompositeMetrics.Light to Rgba(15, 240, 15, 51),
        ),
        HawkinsTheme.Eclipse to mapOf(
            CompositeMetrics.Dark to Rgba(0, 0, 0, 179),
            CompositeMetrics.Light to Rgba(0, 0, 0, 0),
        ),
    )
}
