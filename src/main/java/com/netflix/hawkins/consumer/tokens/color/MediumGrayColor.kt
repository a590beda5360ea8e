/*
 * Provides one colour token as a fixed theme-to-mode table of Rgba values, built once on first use
 * and returned unchanged by the colors getter.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode as MetricVariant
import com.netflix.hawkins.consumer.tokens.model.ColorToken as ThemedColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.ColorToken

public object MediumGrayColor : ColorToken {

    private val themedValues: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>> = run {
        // Tier of this token; looked up but not otherwise used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // In both keyed themes, Dark and Light hold identical arguments, so the colour mode never
        // changes this token's result. In Base, each mode is (0x80, 0x80, 0x80, 0x66). Any theme
        // other than Base or Debug looks up as null, so callers must supply their own fallback.
        mapOf(
            HawkinsTheme.Base to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x80, 0x80, 0x80, 0x66),
                MetricVariant.Light to ThemedColorToken.Rgba(0x80, 0x80, 0x80, 0x66),
            ),
            HawkinsTheme.Debug to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
                MetricVariant.Light to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ),
        )
    }

    /**
     * Returns the stored map itself on every read rather than building a new one.
     */
    override val colors: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>>
        get() = themedValues
}
