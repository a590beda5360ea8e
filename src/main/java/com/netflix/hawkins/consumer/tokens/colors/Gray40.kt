package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

object Gray40 : ColorToken.Definition {
    init {
        // Reads the foundational tier before the colors are built.
        ColorToken.Tier.Foundational
    }

    /**
     * Light is more opaque than Dark: alpha 179 of 255 is about 70%, against 102, about 40%. Debug
     * uses green at alpha 153.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Definition.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Definition.Rgba(128, 128, 128, 102),
                ColorMode.Light to ColorToken.Definition.Rgba(128, 128, 128, 179)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Definition.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Definition.Rgba(15, 240, 15, 153)
            ),
        )
}
