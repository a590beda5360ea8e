package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.d.RegularBodyMedium

/** Body text in medium weight (a sheet button's label). */
val Token.Typography.BodyMedium: HawkinsToken.Typography get() = RegularBodyMedium
