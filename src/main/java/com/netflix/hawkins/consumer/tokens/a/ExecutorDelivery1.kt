package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark
import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.CompositeMetrics

object ExecutorDelivery1: CompositeMetrics {

    /**
     * Base uses one color for both Dark and Light, so the Base result here does not depend on
     * mode.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to CompositeMetrics.Color(
                0,
                0,
                0,
                77
            ),
            Light to CompositeMetrics.Color(
                0,
                0,
                0,
                77
            ),
        ),
        Debug to mapOf(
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
        )
    )

    /**
     * The returned map is read-only and is the same instance on every call.
     */
    override fun set(): Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, CompositeMetrics.Color>> = themeMetrics

}
