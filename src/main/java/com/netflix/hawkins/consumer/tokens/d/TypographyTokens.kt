package com.netflix.hawkins.consumer.tokens.d

import com.netflix.hawkins.consumer.tokens.Token

/**
 * Every call returns the same RegularHeading object, so all callers share one instance.
 */
fun regularHeading(metrics: Token.Typography.Companion): Token.Typography {
  return RegularHeading;
}
