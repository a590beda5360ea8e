package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.color.TokenLevel

/**
 * Maps only the Base theme, so a lookup under Debug or any other theme finds no entry in this map.
 */
internal object CharcoalColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * Dark and Light share one opaque value (35, 35, 35, alpha 255), so the scheme does not change
     * this color.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorScheme, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorScheme.Dark to Rgba(35, 35, 35, 255),
                com.netflix.hawkins.consumer.tokens.ColorScheme.Light to Rgba(35, 35, 35, 255),
            )
        )
}
