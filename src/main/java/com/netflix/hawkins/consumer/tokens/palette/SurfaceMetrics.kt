package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba

/**
 * Besides Base and Debug, this map also covers Eclipse, so an Eclipse lookup finds an entry here.
 */
internal object SurfaceMetrics : ColorToken {
    /**
     * Base surfaces are light grays in both modes: 242 per channel in Dark and 229 in Light.
     * Eclipse flips to 35 in Dark and pure white in Light. Debug green uses o = 51, which is 20%
     * of 255.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(
                    r = 242,
                    g = 242,
                    b = 242,
                    o = 255
                ),
                ColorMode.Light to Rgba(
                    r = 229,
                    g = 229,
                    b = 229,
                    o = 255
                )
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(
                    r = 15,
                    g = 240,
                    b = 15,
                    o = 51
                ),
                ColorMode.Light to Rgba(
                    r = 15,
                    g = 240,
                    b = 15,
                    o = 51
                )
            ),
            HawkinsTheme.Eclipse to mapOf(
                ColorMode.Dark to Rgba(
                    r = 35,
                    g = 35,
                    b = 35,
                    o = 255
                ),
                ColorMode.Light to Rgba(
                    r = 255,
                    g = 255,
                    b = 255,
                    o = 255
                )
            )
        )
}
