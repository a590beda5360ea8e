/*
 * Defines an opaque surface color token and is the only token here with a third theme, Eclipse,
 * besides Base and Debug, each supplying both Dark and Light values.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba

internal object SurfaceMetrics : ColorToken {
    /**
     * Base uses near-white grays, 242 in Dark and a darker 229 in Light. Debug alpha is 51 of 255,
     * only 20% opacity, lighter than the 60% Debug green of the other tokens. Eclipse flips to
     * dark gray RGB(35, 35, 35) in Dark and pure white in Light, all at alpha 255.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    red = 242,
                    green = 242,
                    blue = 242,
                    alpha = 255
                ),
                ColorMode.Light to Rgba(
                    red = 229,
                    green = 229,
                    blue = 229,
                    alpha = 255
                )
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 51
                ),
                ColorMode.Light to Rgba(
                    red = 15,
                    green = 240,
                    blue = 15,
                    alpha = 51
                )
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(
                    red = 35,
                    green = 35,
                    blue = 35,
                    alpha = 255
                ),
                ColorMode.Light to Rgba(
                    red = 255,
                    green = 255,
                    blue = 255,
                    alpha = 255
                )
            )
        )
}
