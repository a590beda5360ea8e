/*
 * Defines a white overlay singleton ColorToken whose colors map resolves HawkinsTheme and then
 * ColorMode to one Rgba.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object WhiteOverlay: ColorToken {
    init {
        // Foundational tier token
        val tier = TokenTier.Foundational
    }

    /**
     * Only Base is present, so a Debug lookup finds nothing. Dark and Light share 255, 255, 255,
     * 77, so mode has no effect, and 77 equals InverseOverlay's 0x4d.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 77),
            ColorMode.Light to ColorToken.Rgba(255, 255, 255, 77)
    )
    )
}
