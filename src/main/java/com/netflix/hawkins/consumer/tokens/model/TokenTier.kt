package com.netflix.hawkins.consumer.tokens.model

import com.netflix.hawkins.consumer.tokens.HawkinsToken

/** The level of a token. */
public typealias TokenTier = HawkinsToken.Tier

/** Builds a token's values in the scope of its tier: `TokenTier.Foundational { mapOf(...) }`. */
public operator fun <T> TokenTier.invoke(values: () -> T): T = values()
