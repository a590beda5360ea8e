package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/**
 * Has no Debug entry, unlike the other tokens here, so only Base resolves from this map. Both
 * modes share one opaque value.
 */
object Pink : ColorToken.Definition {
    init {
        // Reads the foundational tier before the colors are built.
        ColorToken.Tier.Foundational
    }

    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Definition.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Definition.Rgba(231, 80, 148, 255),
                ColorMode.Light to ColorToken.Definition.Rgba(231, 80, 148, 255)
            ),
        )
}
