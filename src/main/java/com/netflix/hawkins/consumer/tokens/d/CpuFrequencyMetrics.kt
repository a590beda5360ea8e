package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenProvider

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuFrequencyMetrics : TokenProvider {

    /**
     * Only Base is mapped, so other themes read null. Here 45 = 36 × 1.25, not the 1.5 ratio most
     * providers show.
     */
    override val name: String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override val metrics: Map<HawkinsTheme, TokenProvider.Metrics> = mapOf(
        HawkinsTheme.Base to TokenProvider.Metrics(900, 36, 45),
    )
}
