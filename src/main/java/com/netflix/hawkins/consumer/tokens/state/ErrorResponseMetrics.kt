/*
 * Returns the ErrorResponseTokens singleton through a ColorToken companion extension.
 */
package com.netflix.hawkins.consumer.tokens.state

import com.netflix.hawkins.consumer.tokens.model.ColorToken

public fun ColorToken.Companion.errorResponseTokens(): ColorToken {
    return ErrorResponseTokens
}
