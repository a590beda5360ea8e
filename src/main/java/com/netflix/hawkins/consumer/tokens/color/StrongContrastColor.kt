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

public object StrongContrastColor : ColorToken {

    private val themedValues: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>> = run {
        // Tier of this token; looked up but not otherwise used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // In Base, the modes are opposites in the first three arguments, 0xFF for Dark and 0x00
        // for Light, and both use 0xFF in the fourth. Debug repeats one value for both modes.
        // Looking up any theme other than these two returns null from the outer map.
        mapOf(
            HawkinsTheme.Base to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0xFF, 0xFF, 0xFF, 0xFF),
                MetricVariant.Light to ThemedColorToken.Rgba(0x00, 0x00, 0x00, 0xFF),
            ),
            HawkinsTheme.Debug to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
                MetricVariant.Light to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ),
        )
    }

    /**
     * Returns the same stored read-only map on every read, so callers share one instance.
     */
    override val colors: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>>
        get() = themedValues
}
