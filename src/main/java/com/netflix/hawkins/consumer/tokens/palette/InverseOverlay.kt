/*
 * Defines an inverse overlay singleton ColorToken. Its colors are looked up by HawkinsTheme and
 * then by ColorMode, and the channels flip between the Dark and Light modes.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object InverseOverlay: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Base is the reverse of Contrast: Dark gets black channels and Light gets white, both with
     * last component 0x4d (77). Debug uses one value, ending in 51, for both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(
                0x00, 0x00, 0x00, 0x4d),
            ColorMode.Light to ColorToken.Rgba(
                0xff, 0xff, 0xff, 0x4d)
    ), HawkinsTheme
        .Debug
                    to
                    mapOf(
                                ColorMode.Dark
                                        to ColorToken.Rgba(15, 240, 15, 51),
                                ColorMode
                                    .Light
                                        to ColorToken.Rgba(15, 240, 15, 51)
                    )
    )
}
