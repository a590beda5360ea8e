/*
 * Has the same shape as CpuFrequencyMetricsCollectorInitializer, with the same Debug and Light
 * values. It differs only in the Dark last component: 102 instead of 179 under Base, and 51
 * instead of 179 under Eclipse.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode as CompositeMetrics
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object CpuFrequencyMetricsCollectorInitializer1 : com.netflix.hawkins.consumer.tokens.model.ColorToken {
    /**
     * Debug's last component of 51 matches Eclipse Dark here, so those two entries differ only in
     * their first three components.
     */
    override val colors: Map<HawkinsTheme, Map<CompositeMetrics, Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            CompositeMetrics.Dark to Rgba(22, 22, 22, 102),
            CompositeMetrics.Light to Rgba(0, 0, 0, 0),
        ),
        HawkinsTheme.Debug to mapOf(
            CompositeMetrics.Dark to Rgba(15, 240, 15, 51),
            CompositeMetrics.Light to Rgba(15, 240, 15, 51),
        ),
        HawkinsTheme.Eclipse to mapOf(
            CompositeMetrics.Dark to Rgba(0, 0, 0, 51),
            CompositeMetrics.Light to Rgba(0, 0, 0, 0),
        ),
    )
}
