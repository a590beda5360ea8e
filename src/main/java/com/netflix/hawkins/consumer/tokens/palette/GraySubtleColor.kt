package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.color.TokenLevel

/**
 * Gray step between faint (51 Dark) and muted (102): alpha 77, about 30% of 255, in both Base
 * schemes.
 */
internal object GraySubtleColor : ColorToken {
    init {
        val level = TokenLevel.Foundational
    }

    /**
     * Base uses one alpha (77) for Dark and Light. Debug is green at the faint alpha, 51, rather
     * than 153.
     */
    override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorScheme, Rgba>> =
        mapOf(
            HawkinsTheme.Base to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorScheme.Dark to Rgba(128, 128, 128, 77),
                com.netflix.hawkins.consumer.tokens.ColorScheme.Light to Rgba(128, 128, 128, 77),
            ),
            HawkinsTheme.Debug to mapOf(
                com.netflix.hawkins.consumer.tokens.ColorScheme.Dark to Rgba(15, 240, 15, 51),
                com.netflix.hawkins.consumer.tokens.ColorScheme.Light to Rgba(15, 240, 15, 51),
            )
        )
}
