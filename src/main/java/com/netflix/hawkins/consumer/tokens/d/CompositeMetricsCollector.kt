package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenProvider

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CompositeMetricsCollector : TokenProvider {

    /**
     * Only HawkinsTheme.Base is mapped, so other themes get null from metrics. Here 27 = 18 × 1.5.
     */
    override val name: String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override val metrics: Map<HawkinsTheme, TokenProvider.Metrics> = mapOf(
        HawkinsTheme.Base to TokenProvider.Metrics(500, 18, 27),
    )
}
