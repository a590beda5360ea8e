package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Only the Base and Debug themes have entries.
 */
object Red : ColorToken.Definition {
    init {
        // Reads the foundational tier before the colors are built.
        ColorToken.Tier.Foundational
    }

    /**
     * Base is fully opaque and the same in Dark and Light. Debug uses a translucent green at alpha
     * 51 of 255, about 20%.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Definition.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Definition.Rgba(229, 9, 20, 255),
                ColorMode.Light to ColorToken.Definition.Rgba(229, 9, 20, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Definition.Rgba(15, 240, 15, 51),
                ColorMode.Light to ColorToken.Definition.Rgba(15, 240, 15, 51)
            ),
        )
}
