/*
 * Supplies a faint gray token as a theme-then-mode table; the gray tokens share the mid gray 128,
 * 128, 128 in Base and differ mainly in alpha.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenLevel

internal object GrayFaintColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * Light is fainter than Dark here (alpha 26 against 51, about 10 and 20 percent of 255), and
     * Debug uses the low alpha 51 rather than the 153 used by the amber, muted and strong tokens.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(128, 128, 128, 51),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(128, 128, 128, 26),
            ),
            HawkinsTheme.Debug to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(15, 240, 15, 51),
                com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(15, 240, 15, 51),
            ),
        )
}
