package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object CompletedTokens : ColorToken {
    /**
     * Declaration order matters: this init runs before the colors initialiser, so TokenTier is
     * touched first.
     */
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * Base is mid grey in both modes with alpha 0x66, 102/255, about 40%. Eclipse lookups return
     * null.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x80, 0x80, 0x80, 0x66),
            ColorMode.Light to ColorToken.Rgba(0x80, 0x80, 0x80, 0x66),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
        ),
    )
}
