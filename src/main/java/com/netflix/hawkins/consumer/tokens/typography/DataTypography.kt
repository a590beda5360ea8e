/*
 * Gives the data typography scope two named typographies, each pointing straight at an existing
 * typography token.
 */
package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsTokens.HawkinsDataTypography
import com.netflix.hawkins.consumer.tokens.d.CompositeMetricsCollector
import com.netflix.hawkins.consumer.tokens.d.RegularBody

/** A screen's title (500, 18sp). */
val HawkinsDataTypography.hawkinsSubtitle1: HawkinsToken.Typography get() = CompositeMetricsCollector

/**
 * Plain body text, which is the same token as RegularBody.
 */
val HawkinsDataTypography.hawkinsBody1: HawkinsToken.Typography get() = RegularBody
