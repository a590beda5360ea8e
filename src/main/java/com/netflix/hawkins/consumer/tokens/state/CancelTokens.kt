/*
 * Exposes, as a singleton ColorToken, a fixed table of RGBA colours keyed first by HawkinsTheme
 * and then by ColorMode.
 */
package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The token colour values per theme and colour mode.
 */
public object CancelTokens : ColorToken {
    init {
        // References the foundational tier before the colour table is built.
        TokenTier.Foundational
    }

    /**
     * Only Base, Debug and Eclipse have entries, so a lookup with any other theme yields null;
     * e.g. colors[HawkinsTheme.Eclipse]?.get(ColorMode.Dark) gives opaque white (0xFF, 0xFF, 0xFF,
     * 0xFF), while Base gives opaque black in both modes.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
        HawkinsTheme.Base to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 0xFF),
            ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0xFF),
        ),
        HawkinsTheme.Debug to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ColorMode.Light to ColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
        ),
        HawkinsTheme.Eclipse to mapOf(
            ColorMode.Dark to ColorToken.Rgba(0xFF, 0xFF, 0xFF, 0xFF),
            ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0xFF),
        ),
    )
}
