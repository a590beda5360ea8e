package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.model.ColorToken

// Every key resolves to the same token.
fun colorTokenFor(key: ColorToken.Key): ColorToken = DefaultColorToken
