package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenProvider

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuFrequencyMetricsCollectorInitializer1 : TokenProvider {

    /**
     * Same values as CompositeMetricsCollector: 500, 18, 27. Only Base is mapped, and 27 = 18 ×
     * 1.5.
     */
    override val name: String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override val metrics: Map<HawkinsTheme, TokenProvider.Metrics> = mapOf(
        HawkinsTheme.Base to TokenProvider.Metrics(500, 18, 27),
    )
}
