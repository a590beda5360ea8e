package com.netflix.hawkins.consumer.tokens.cache

import com.netflix.hawkins.consumer.tokens.model.ColorToken

// Every variant resolves to the same default token.
fun colorTokenOf(variant: ColorToken.Variant): ColorToken = DefaultColorToken
