/*
 * Maps a presence variant to the colour its indicator shows. One variant returns its input
 * unchanged, and the other always returns a new positive token.
 */
package com.netflix.hawkins.consumer.tokens.variants

import com.netflix.hawkins.consumer.tokens.color.Positive
import com.netflix.hawkins.consumer.tokens.model.Token

/** The presence shown to no one: the token stays as it is (neutral). */
object PrivateVariant {
    fun resolve(token: Token): Token = token
}

/** The presence shown to friends: positive (green). */
object FriendsVariant {
    /**
     * Ignores the incoming token, so any earlier choice of colour is replaced.
     */
    fun resolve(token: Token): Token = Token(Positive)
}
