package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Base gives the same opaque value (alpha 255) in Dark and Light, so under Base a mode switch
 * never changes this red.
 */
object RedColor : ColorToken {
    /** Colors per theme and mode, given as red, green, blue and alpha. */
    override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = run {
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // mapOf keeps the last pair for a repeated theme key, so a second Debug entry would
        // silently replace this one.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to Rgba(229, 9, 20, 255),
                ColorMode.Light to Rgba(229, 9, 20, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to Rgba(15, 240, 15, 51),
                ColorMode.Light to Rgba(15, 240, 15, 51)
            )
        )
    }
}
