/*
 * Supplies one overlay color for the Base theme, used for both dark and light mode.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object OverlayColors : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = TokenTier.Foundational.let {
        // Only Base is a key here, so a Map.get lookup on colors for Debug or any other theme
        // returns null rather than a color.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 179),
                ColorMode.Light to ColorToken.Rgba(255, 255, 255, 179)
            )
        )
    }
}
