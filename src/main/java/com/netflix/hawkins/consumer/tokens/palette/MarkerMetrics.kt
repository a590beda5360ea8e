/*
 * Defines an opaque color token whose Base theme gives a distinct shade per mode and whose Debug
 * theme gives one translucent green for both modes, read as theme, then mode.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba

internal object MarkerMetrics : ColorToken {
    /**
     * Dark mode gets the lighter RGB(216, 157, 49) and Light mode the darker RGB(159, 108, 15),
     * both at alpha 255; Debug uses alpha 153, i.e. 60% opacity.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    red = 216,
                    green = 157,
                    blue = 49,
                    alpha = 255
                ),
                ColorMode.Light to Rgba(
                    red = 159,
                    green = 108,
                    blue = 15,
                    alpha = 255
                )
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153
                ),
                ColorMode.Light to Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 153
                )
            ),
        )
}
