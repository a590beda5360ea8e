package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.TokenProvider

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object ProcFileReaderParseException : TokenProvider {

    /**
     * Only Base is mapped, so other themes read null. 21 = 14 × 1.5, matching
     * CompositeMetricsCollectorBuilder.
     */
    override val name: String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override val metrics: Map<HawkinsTheme, TokenProvider.Metrics> = mapOf(
        HawkinsTheme.Base to TokenProvider.Metrics(500, 14, 21),
    )
}
