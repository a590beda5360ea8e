/*
 * Singleton color token that maps three themes, Base, Debug and Eclipse, each in Dark and Light
 * mode, to fixed Rgba values returned by colors.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object DeviceBatteryMetricsCollector1: ColorToken {
    /**
     * Light is 0,0,0,0 under both Base and Eclipse. Dark differs between them: Base uses 22,22,22
     * with fourth value 102, and Eclipse uses 0,0,0 with 51.
     */
    private val themeMetrics = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to ColorToken.Rgba(
                22,
                22,
                22,
                102
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                0
            ),
        ),
        HawkinsTheme.Debug to mapOf(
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
        ),
        HawkinsTheme.Eclipse to mapOf(
            Dark to ColorToken.Rgba(
                0,
                0,
                0,
                51
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                0
            ),
        )
    )

    /**
     * Unlike the other tokens in this package, a lookup for Eclipse here finds an entry. Every
     * read returns the same map instance.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics
}
