/*
 * Defines one color token with a single Base theme entry, using the same Rgba value for Dark and
 * Light.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Pink : ColorToken {
    init {
        // Reads the foundational tier before the colors are built.
        TokenTier.Foundational
    }

    /**
     * With no Debug key, this map itself returns null when asked for Debug; it holds no fallback
     * entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(231, 80, 148, 255),
                ColorMode.Light to ColorToken.Rgba(231, 80, 148, 255)
            ),
        )
}
