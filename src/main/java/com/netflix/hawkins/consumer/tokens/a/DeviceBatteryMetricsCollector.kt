package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark
import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.CompositeMetrics

object DeviceBatteryMetricsCollector : CompositeMetrics {

    /**
     * The first three Base components match DeviceBatteryMetrics, but the last component is 255
     * instead of 102.
     */
    private val themeMetrics = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to CompositeMetrics.Color(
                255,
                255,
                255,
                255,
            ),
            Light to CompositeMetrics.Color(
                0,
                0,
                0,
                255,
            ),
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to CompositeMetrics.Color(
                15,
                240,
                15,
                51,
            ),
            Light to CompositeMetrics.Color(
                15,
                240,
                15,
                51,
            ),
        ),
    )

    /**
     * This read-only map is built once with the object, and every call returns that same instance.
     */
    override fun set(): Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, CompositeMetrics.Color>> = themeMetrics

}
