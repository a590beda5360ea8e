/*
 * Supplies the secondary amber token as a theme-then-mode table of Rgba values, holding the same
 * Base and Debug entries as AmberColor.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLevel

internal object AmberSecondaryColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * These are separate literals, not a reference to AmberColor, so an edit to either token does
     * not carry over to the other.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(216, 157, 49, 255),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(159, 108, 15, 255),
            ),
            HawkinsTheme.Debug to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(15, 240, 15, 153),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(15, 240, 15, 153),
            )
        )
}
