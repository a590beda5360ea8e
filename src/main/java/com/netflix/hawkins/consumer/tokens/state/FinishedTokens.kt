package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object FinishedTokens : ColorToken {
    /**
     * Runs before colors is built because Kotlin initialises object members top to bottom.
     */
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * Light is fainter than Dark: alpha 0x1A is 26/255, about 10%, against 0x33, 51/255, about
     * 20%.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x80, 0x80, 0x80, 0x33),
            ColorMode.Light to ColorToken.Rgba(0x80, 0x80, 0x80, 0x1A),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x33),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x33),
        ),
    )
}
