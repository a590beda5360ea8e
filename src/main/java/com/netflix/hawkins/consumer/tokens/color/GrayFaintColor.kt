package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Static color token values per theme, in light and dark color modes.
 */
object GrayFaintColor : ColorToken {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
    }

    /**
     * Base is gray 0x80 at alpha 0x4D (77 of 255, about 30%) in both modes, and Debug is green at
     * 0x33 (20%). Eclipse is not listed, so it has no entry.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x80, 0x80, 0x80, 0x4D),
            ColorMode.Light to Rgba(0x80, 0x80, 0x80, 0x4D)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            ColorMode.Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        )
    )
    /**
     * Every read returns the same map instance.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
