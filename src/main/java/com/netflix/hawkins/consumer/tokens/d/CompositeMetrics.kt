@file:JvmName("CompositeMetrics")

package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * Returns the token provider for [metrics]; every value currently maps to [DefaultTokens].
 */
fun putMetric(metrics: TokenProvider.CompositeMetrics): TokenProvider = DefaultTokens
