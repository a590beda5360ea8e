/*
 * Keeps one fixed table of surface RGBA values, keyed by theme and then by color mode, and hands
 * it out unchanged through the ColorToken colors property. The table is built once, when the
 * object is first initialized.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Static color token values per theme, in light and dark color modes.
 */
object SurfaceColor : ColorToken {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
    }

    /**
     * Base and Eclipse both pair a dark, translucent dark-mode value (alpha 0x33) with opaque
     * white for light mode. Their dark values differ only in the red, green and blue channels
     * (0x16 versus 0x00). Debug uses one green value for both modes.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x16, 0x16, 0x16, 0x33),
            ColorMode.Light to Rgba(0xFF, 0xFF, 0xFF, 0xFF)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0F, 0xF0, 0x0F, 0x33),
            ColorMode.Light to Rgba(0x0F, 0xF0, 0x0F, 0x33)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0x00, 0x00, 0x00, 0x33),
            ColorMode.Light to Rgba(0xFF, 0xFF, 0xFF, 0xFF)
        )
    )
    /**
     * Returns the same map on every read, with no fallback for unlisted themes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
