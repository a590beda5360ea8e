package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

/**
 * This holds the same values as ScrimMetrics but is a separate object, so editing one leaves the
 * other unchanged.
 */
internal object CollectorScrimMetrics : ColorToken {
    /**
     * Base swaps with mode: white in Dark and black in Light, both at o = 102, which is 40% of
     * 255. There is no Eclipse entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    r = 255,
                    g = 255,
                    b = 255,
                    o = 102
                ),
                ColorMode.Light to Rgba(
                    r = 0,
                    g = 0,
                    b = 0,
                    o = 102
                )
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(
                    r = 15,
                    g = 240,
                    b = 15,
                    o = 153
                ),
                ColorMode.Light to Rgba(
                    r = 15,
                    g = 240,
                    b = 15,
                    o = 153
                )
            ),
        )

}
