/*
 * Supplies success color values per theme and color mode as a constant nested map held by a
 * singleton object implementing ColorToken.
 */
package com.netflix.hawkins.consumer.tokens.a

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object SuccessColors : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = TokenTier.Foundational.let {
        // Unlike the Debug entries, which repeat one value for both modes, Base gives dark mode
        // and light mode different values.
        mapOf(
            HawkinsTheme.Base to mapOf(
                ColorMode.Dark to ColorToken.Rgba(43, 184, 113, 255),
                ColorMode.Light to ColorToken.Rgba(12, 136, 73, 255)
            ),
            HawkinsTheme.Debug to mapOf(
                ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
                ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
            )
        )
    }
}
