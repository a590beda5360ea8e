package com.netflix.hawkins.consumer.tokens

/** The tokens a consumer screen resolves against: the Hawkins theme in use. */
typealias ConsumerTokens = HawkinsTheme
