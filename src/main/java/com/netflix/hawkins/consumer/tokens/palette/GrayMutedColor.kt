/*
 * Supplies a muted gray token that maps the Base and Debug themes to per-mode Rgba values.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLevel

internal object GrayMutedColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * Both Base modes share alpha 102, which is 40 percent of 255, placing muted between subtle
     * (77) and strong (179 or 255) in opacity.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(128, 128, 128, 102),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(128, 128, 128, 102),
            ),
            HawkinsTheme.Debug to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(15, 240, 15, 153),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(15, 240, 15, 153),
            )
        )
}
