/*
 * Provides one colour token as a fixed table, keyed first by theme and then by colour mode, with
 * one Rgba value per entry. The object builds the table once, the first time it is used, and the
 * colors getter returns that same map on every read. Callers resolve a colour with two map
 * lookups.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode as MetricVariant
import com.netflix.hawkins.consumer.tokens.model.ColorToken as ThemedColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.ColorToken

public object AccentRedColor : ColorToken {

    private val themedValues: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>> = run {
        // Tier of this token; looked up but not otherwise used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // Only Base and Debug are keyed, so looking up any other theme, such as Eclipse, gets null
        // from the outer map. Callers must supply their own fallback.
        mapOf(
            HawkinsTheme.Base to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0xEB, 0x39, 0x42, 0xFF),
                MetricVariant.Light to ThemedColorToken.Rgba(0xC1, 0x11, 0x19, 0xFF),
            ),
            HawkinsTheme.Debug to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
                MetricVariant.Light to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ),
        )
    }

    /**
     * Returns the stored read-only map itself rather than a new one, so every caller shares one
     * instance.
     */
    override val colors: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>>
        get() = themedValues
}
