package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.model.ColorToken

/**
 * Returns the success color token.
 */
fun ColorToken.Palette.success(): ColorToken = SuccessMetrics
