/*
 * Singleton color token that maps Base and Debug, each in Dark and Light mode, to constant Rgba
 * values exposed through colors.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object DeviceBatteryMetricsCollector : ColorToken {

    /**
     * Base uses 255,255,255 in Dark and 0,0,0 in Light, each with fourth value 255. Debug uses
     * 15,240,15 with 51 in both modes.
     */
    private val themeMetrics = mapOf(
        HawkinsTheme.Base to mapOf(
            Dark to ColorToken.Rgba(
                255,
                255,
                255,
                255,
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                255,
            ),
        ),
        HawkinsTheme.Debug to mapOf(
            Dark to ColorToken.Rgba(
                15,
                240,
                15,
                51,
            ),
            Light to ColorToken.Rgba(
                15,
                240,
                15,
                51,
            ),
        ),
    )

    /**
     * Reads return the map held in themeMetrics. Eclipse has no key here, so looking it up gives
     * null.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics

}
