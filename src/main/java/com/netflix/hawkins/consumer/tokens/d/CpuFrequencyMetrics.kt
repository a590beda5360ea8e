/*
 * Singleton typography token mapping only HawkinsTheme.Base to TypographyValue(900, 36, 45), a
 * triple no sibling object shares; mapOf builds a fresh map on each call.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * @property name [TokenProvider.name]
 * @property metrics [TokenProvider.metrics]
 */
object CpuFrequencyMetrics : HawkinsToken.Typography {

    /**
     * Fixed string shared with all the other Typography objects here, so changing it affects only
     * this object's identity.
     */
    override fun name(): String = "netflix sans"

    /**
     * Metrics for the base theme.
     */
    override fun typographyValues(): Map<HawkinsTheme, TypographyValue> = mapOf(
        HawkinsTheme.Base to TypographyValue(900, 36, 45),
    )
}
