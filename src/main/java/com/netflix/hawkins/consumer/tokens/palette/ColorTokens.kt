@file:JvmName("ColorTokens")

package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.model.ColorToken

// Every variant currently resolves to the same token.
fun colorTokenFor(variant: ColorToken.Variant): ColorToken =
    DefaultColor
