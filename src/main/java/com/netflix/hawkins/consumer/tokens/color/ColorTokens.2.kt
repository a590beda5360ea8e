@file:JvmName("ColorTokens")

package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.model.ColorToken

/**
 * Java callers reach this as ColorTokens.colorTokenFor. It returns FallbackColor for any id.
 */
public fun colorTokenFor(id: ColorToken.Id): ColorToken = FallbackColor
