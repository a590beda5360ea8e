/*
 * Defines the translucent scrim color token as a theme-then-mode map with Base and Debug entries.
 * CollectorScrimMetrics holds the same values, so changing one leaves the other unchanged unless
 * both are edited.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba

internal object ScrimMetrics : ColorToken {
    /**
     * Base alpha 102/255 is 40% opacity, white over Dark and black over Light; Debug alpha 153/255
     * is 60% green for both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    red = 255,
                    green = 255,
                    blue = 255,
                    alpha = 102
                ),
                ColorMode.Light to Rgba(
                    red = 0,
                    green = 0,
                    blue = 0,
                    alpha = 102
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
