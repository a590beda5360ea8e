/*
 * Provides one colour token as a fixed theme-to-mode table of Rgba values, built once on first use
 * and returned unchanged by the colors getter. This is the only token here that also keys the
 * Eclipse theme. In Eclipse, the colour differs by mode.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode as MetricVariant
import com.netflix.hawkins.consumer.tokens.model.ColorToken as ThemedColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier
import com.netflix.hawkins.consumer.tokens.model.ColorToken

public object DenseGrayColor : ColorToken {

    private val themedValues: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>> = run {
        // Tier of this token; looked up but not otherwise used.
        @Suppress("UNUSED_VARIABLE")
        val tier = TokenTier.Foundational
        // In Base, Dark and Light hold identical arguments, so the mode has no effect there.
        // Eclipse Dark repeats Base exactly. Eclipse Light raises only the fourth argument, from
        // 0xB3 to 0xE6. Debug uses the same four arguments in both modes, as every file here does.
        mapOf(
            HawkinsTheme.Base to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x80, 0x80, 0x80, 0xB3),
                MetricVariant.Light to ThemedColorToken.Rgba(0x80, 0x80, 0x80, 0xB3),
            ),
            HawkinsTheme.Debug to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
                MetricVariant.Light to ThemedColorToken.Rgba(0x0F, 0xF0, 0x0F, 0x99),
            ),
            HawkinsTheme.Eclipse to mapOf(
                MetricVariant.Dark to ThemedColorToken.Rgba(0x80, 0x80, 0x80, 0xB3),
                MetricVariant.Light to ThemedColorToken.Rgba(0x80, 0x80, 0x80, 0xE6),
            ),
        )
    }

    /**
     * Returns the shared stored map, not a copy. A theme missing from it, one outside Base, Debug
     * and Eclipse, looks up as null.
     */
    override val colors: Map<HawkinsTheme, Map<MetricVariant, ThemedColorToken.Rgba>>
        get() = themedValues
}
