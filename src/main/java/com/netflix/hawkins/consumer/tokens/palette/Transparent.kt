/*
 * Defines a transparent singleton ColorToken whose colors map is looked up by HawkinsTheme and
 * then by ColorMode, with every component set to zero.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Transparent: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Only the Base theme is listed, so a Debug lookup in this map finds no entry. Both modes use
     * 0x0 for all four components.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(
                0x0, 0x0, 0x0, 0x0),
            ColorMode.Light to ColorToken.Rgba(
                0x0, 0x0, 0x0, 0x0)
    )
    )
}
