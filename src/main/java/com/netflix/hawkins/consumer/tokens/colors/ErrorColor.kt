package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.model.ColorToken

/**
 * Returns the error color token.
 */
fun ColorToken.Palette.error(): ColorToken = ErrorMetrics
