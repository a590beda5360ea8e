/*
 * Exposes a typography token through a top-level function.
 */
package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.Typography.TypographyValue

/**
 * Ignores metrics and always returns the RegularHeading singleton.
 */
fun regularHeading(metrics: HawkinsToken.Typography.Companion): HawkinsToken.Typography {
  return RegularHeading;
}
