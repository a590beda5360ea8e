package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Dark
import com.netflix.hawkins.consumer.tokens.CompositeMetrics.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.CompositeMetrics

object CpuMetricsCollectorInitializer: CompositeMetrics {

    /**
     * Base differs between Dark and Light only in the last component, while Debug uses one color
     * for both modes.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to CompositeMetrics.Color(
                128,
                128,
                128,
                102
            ),
            Light to CompositeMetrics.Color(
                128,
                128,
                128,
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
     * The key type is spelled in full because CompositeMetrics alone names the model interface in
     * this file.
     */
    override fun set(): Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.CompositeMetrics, CompositeMetrics.Color>> = themeMetrics


}
