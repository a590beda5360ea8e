/*
 * Role names as member extensions, which need TokenProvider in scope as a receiver, for example
 * inside with(TokenProvider). Each returns a fixed typography.
 */
package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.d.RegularCaption
import com.netflix.hawkins.consumer.tokens.d.RegularHeading

/** Token names by their role in a screen's text (the guest upsell's headline and body). */
object TokenProvider {
    val Token.Typography.headlineSmall: HawkinsToken.Typography get() = RegularHeading

    val Token.Typography.bodySmall: HawkinsToken.Typography get() = RegularCaption
}
