package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Base is opaque in both modes, so under Base this green is identical in Dark and Light.
 */
object GreenColor : ColorToken {
    /** Colors per theme and mode, given as red, green, blue and alpha. */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // This Debug entry equals those in RedColor, TranslucentGrayColor and
        // TranslucentForegroundColor, so under Debug all four resolve to the same Rgba.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(43, 184, 113, 255),
                ColorMode.Light to Rgba(43, 184, 113, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51)
            )
        )
    }
}
