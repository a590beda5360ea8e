@file:JvmName("CompositeMetrics")

package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.TokenProvider

/**
 * Returns the token provider for [metrics]; every value currently maps to [DefaultTokens].
 */
fun putMetric(metrics: TokenProvider.CompositeMetrics): TokenProvider = DefaultTokens
