/*
 * Wraps a colour token so that presence variants can pass one around and swap it for another.
 */
package com.netflix.hawkins.consumer.tokens.model

import com.netflix.hawkins.consumer.tokens.color.NeutralGray

/** A colour that a variant chooses for an element (such as the online dot); [Default] is the neutral one. */
class Token(val color: ColorToken) {
    companion object {
        val Default = Token(NeutralGray)
    }
}
