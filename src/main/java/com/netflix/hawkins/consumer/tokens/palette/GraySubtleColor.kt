/*
 * Supplies a subtle gray token as a theme-then-mode table with Base and Debug entries.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLevel

internal object GraySubtleColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * Base uses alpha 77, about 30 percent of 255, for both modes, and Debug matches
     * GrayFaintColor at alpha 51 rather than the 153 used by the muted and strong tokens.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(128, 128, 128, 77),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(128, 128, 128, 77),
            ),
            HawkinsTheme.Debug to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(15, 240, 15, 51),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(15, 240, 15, 51),
            )
        )
}
