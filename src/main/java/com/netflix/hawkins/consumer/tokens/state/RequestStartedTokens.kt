package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object RequestStartedTokens : ColorToken {
    /**
     * Must precede colors: object initialisation follows source order, so TokenTier is touched
     * first.
     */
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * Alpha 0xB3 is 179/255, about 70%, in both Base modes. Debug gives Dark and Light the same
     * value.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0xFF, 0xFF, 0xFF, 0xB3),
            ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0xB3),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
        ),
    )
}
