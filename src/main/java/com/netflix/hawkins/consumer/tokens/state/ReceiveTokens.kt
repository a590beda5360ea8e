package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object ReceiveTokens : ColorToken {
    /**
     * Kotlin runs this before the colors initialiser below, so keep it first.
     */
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * Alpha 0x4D is 77/255, about 30%, in both Base modes. Debug uses the fainter 0x33 rather than
     * 0x99.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x80, 0x80, 0x80, 0x4D),
            ColorMode.Light to ColorToken.Rgba(0x80, 0x80, 0x80, 0x4D),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x33),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x33),
        ),
    )
}
