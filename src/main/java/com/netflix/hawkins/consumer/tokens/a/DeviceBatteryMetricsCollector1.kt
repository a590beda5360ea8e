package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark
import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.CompositeMetrics

object DeviceBatteryMetricsCollector1: CompositeMetrics {
    /**
     * This is the only object here with an Eclipse entry, and Light is all zeros under both Base
     * and Eclipse while Dark differs per theme.
     */
    private val themeMetrics = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to CompositeMetrics.Color(
                22,
                22,
                22,
                102
            ),
            Light to CompositeMetrics.Color(
                0,
                0,
                0,
                0
            ),
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to CompositeMetrics.Color(
                15,
                240,
                15,
                51
            ),
            Light to CompositeMetrics.Color(
                15,
                240,
                15,
                51
            ),
        ),
        HawkinsTheme.Eclipse to mapOf(
            Dark to CompositeMetrics.Color(
                0,
                0,
                0,
                51
            ),
            Light to CompositeMetrics.Color(
                0,
                0,
                0,
                0
            ),
        )
    )

    /**
     * Dark and Light lookups must use the tokens CompositeMetrics keys, not the model interface
     * named by the short import.
     */
    override fun set(): Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, CompositeMetrics.Color>> = themeMetrics
}
