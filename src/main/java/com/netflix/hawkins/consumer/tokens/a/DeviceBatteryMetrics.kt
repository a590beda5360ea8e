/*
 * Provides a singleton color token that maps the Base and Debug themes, in Dark and Light mode, to
 * fixed Rgba values through colors.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken

object DeviceBatteryMetrics : ColorToken {
    /**
     * Base swaps with the mode: 255,255,255 for Dark and 0,0,0 for Light, both with fourth value
     * 102. Debug is identical in both modes.
     */
    private val themeMetrics = mapOf(
        Base to mapOf(
            Dark to ColorToken.Rgba(
                255,
                255,
                255,
                102
            ),
            Light to ColorToken.Rgba(
                0,
                0,
                0,
                102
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
     * The getter hands back the map created at initialization, so callers get the same instance on
     * every read.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, ColorToken.Rgba>> get() = themeMetrics

}
