package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.ColorToken.ThemedColor.Rgba
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Static color token values per theme, in light and dark color modes.
 */
object RedColor : ColorToken.ThemedColor {
    init {
        // Reads the Foundational tier; the value is not used.
        @Suppress("UNUSED_VARIABLE")
        val tier = ColorToken.Tier.Foundational
    }

    /**
     * Only Base and Debug are listed, so colors[HawkinsTheme.Eclipse] is null. Debug uses the same
     * green at alpha 0x99 (153 of 255, about 60%) for both modes.
     */
    private val map = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to Rgba(0xEB, 0x39, 0x42, 0xFF),
            ColorMode.Light to Rgba(0xC1, 0x11, 0x19, 0xFF)
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to Rgba(0x0F, 0xF0, 0x0F, 0x99)
        )
    )
    /**
     * Every read returns the same map instance.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>
        get() = map
}
