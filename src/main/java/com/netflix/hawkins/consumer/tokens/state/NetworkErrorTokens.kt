package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object NetworkErrorTokens : ColorToken {
    /**
     * Order-sensitive: placed above colors so TokenTier is accessed before the table initialiser
     * runs.
     */
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * Base is fully opaque (alpha 0xFF), white in Dark and black in Light. Eclipse has no entry.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0xFF, 0xFF, 0xFF, 0xFF),
            ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0xFF),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
        ),
    )
}
