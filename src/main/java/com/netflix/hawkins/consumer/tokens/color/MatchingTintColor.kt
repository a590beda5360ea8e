package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Static color token values per theme, in light and dark color modes.
 */
object MatchingTintColor : ColorToken {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
    }

    /**
     * The Base tint follows the mode: black on Dark and white on Light, both at alpha 0x4D (about
     * 30%). Debug uses green at 0x33 (20%) in both modes.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x00, 0x00, 0x00, 0x4D),
            ColorMode.Light to Rgba(0xFF, 0xFF, 0xFF, 0x4D)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            ColorMode.Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        )
    )
    /**
     * Returns the map built once when the object initializes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
