package com.netflix.hawkins.consumer.tokens.color

/** The palette's entry point for plain colours that no theme token carries (see `defaults.transparent`). */
object HawkinsColors
