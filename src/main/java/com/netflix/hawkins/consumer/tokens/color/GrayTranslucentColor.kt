/*
 * Keeps one fixed table of translucent RGBA values, keyed first by theme and then by color mode,
 * and hands it out unchanged through the ColorToken colors property. The table is built once, when
 * the object is first initialized, and is never modified afterwards.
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
object GrayTranslucentColor : ColorToken {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
    }

    /**
     * Three themes are listed. Eclipse is the only one whose light and dark values differ, and
     * only in alpha (0xE6 light, 0xB3 dark). Debug uses a green tint in place of gray for both
     * modes.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0x80, 0x80, 0x80, 0xB3),
            ColorMode.Light to Rgba(0x80, 0x80, 0x80, 0xB3)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to Rgba(0x80, 0x80, 0x80, 0xB3),
            ColorMode.Light to Rgba(0x80, 0x80, 0x80, 0xE6)
        )
    )
    /**
     * Every read returns the same map instance, so a theme not listed here has no entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
