package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object StartedTokens : ColorToken {
    /**
     * Must stay above colors: Kotlin initialises in declaration order, so TokenTier is touched
     * first.
     */
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * There is no Eclipse entry, so colors[HawkinsTheme.Eclipse] is null. Alpha 0x80 is 128/255,
     * about 50%.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 0x80),
            ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0x99),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
        ),
    )
}
