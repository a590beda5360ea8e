/*
 * Holds one color token as a singleton: a map from theme to color mode to a fixed Rgba value,
 * built once and returned by colors. Only Base and Debug have entries, each with a Dark and a
 * Light value.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object CpuMetricsCollectorInitializer: ColorToken {

    /**
     * Base keeps gray 128,128,128 in both modes and changes only the fourth value, which is 102 in
     * Dark and 77 in Light.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to ColorToken.Rgba(
                128,
                128,
                128,
                102
            ),
            Light to ColorToken.Rgba(
                128,
                128,
                128,
                77
            ),
        ),
        Debug to mapOf(
            Dark to ColorToken.Rgba(
                15,
                240,
                15,
                51
            ),
            Light to ColorToken.Rgba(
                15,
                240,
                15,
                51
            ),
        )
    )

    /**
     * Every read returns the same map, and colors[HawkinsTheme.Eclipse] is null because Eclipse
     * has no key here.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics


}
