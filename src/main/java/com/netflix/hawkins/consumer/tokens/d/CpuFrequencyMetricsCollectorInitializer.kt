package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenProvider

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuFrequencyMetricsCollectorInitializer : TokenProvider {

    /**
     * Only Base is mapped, so other themes read null. 30 = 20 × 1.5.
     */
    override val name: String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override val metrics: Map<HawkinsTheme, TokenProvider.Metrics> = mapOf(
        HawkinsTheme.Base to TokenProvider.Metrics(400, 20, 30),
    )
}
