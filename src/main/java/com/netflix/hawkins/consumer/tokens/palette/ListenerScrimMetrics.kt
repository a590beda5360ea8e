/*
 * Defines a translucent scrim color token with Base and Debug entries for both modes.
 * colorTokenFor returns this object for every role it is given, so this is the token that selector
 * hands out.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba

internal object ListenerScrimMetrics : ColorToken {
    /**
     * Base alpha 179 of 255 is about 70% opacity, denser than the 40% of ScrimMetrics, with white
     * in Dark and black in Light; Debug is 60% green in both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    red = 255,
                    green = 255,
                    blue = 255,
                    alpha = 179
                ),
                ColorMode.Light to Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 179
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
