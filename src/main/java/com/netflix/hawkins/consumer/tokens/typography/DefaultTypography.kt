package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.d.RegularBody

/** The typography of text that names none of its own. */
val DefaultTypography: HawkinsToken.Typography = RegularBody
