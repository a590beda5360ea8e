/*
 * Returns the ResponseTokens singleton through a ColorToken companion extension.
 */
package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.model.ColorToken

public fun ColorToken.Companion.responseTokens(): ColorToken {
    return ResponseTokens
}
