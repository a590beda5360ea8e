/*
 * Describes a dimension token as a whole number of dp per theme, and hands that same map out as
 * the token's integer values.
 */
package com.netflix.hawkins.consumer.tokens.model

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken

/** A dimension or metric token: a whole number of dp for each theme. */
public interface DimensionToken : HawkinsToken.Numeric {
    public val valuesByTheme: Map<HawkinsTheme, Int>

    override fun intValues(): Map<HawkinsTheme, Int> = valuesByTheme
}
