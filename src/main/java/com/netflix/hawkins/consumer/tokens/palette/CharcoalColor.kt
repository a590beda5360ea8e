/*
 * Supplies a charcoal token whose only theme is Base, where Dark and Light share one opaque color,
 * alpha 255.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLevel

internal object CharcoalColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * With no Debug or Eclipse entry, colors[HawkinsTheme.Debug] returns null, unlike the amber
     * and gray tokens, which all define Debug.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(35, 35, 35, 255),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(35, 35, 35, 255),
            )
        )
}
