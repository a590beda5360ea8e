package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.model.ColorToken

// Every sense currently resolves to the same token
fun colorToken(sense: ColorToken.Companion): ColorToken {
    // Callers get FieldColors' map: opaque white or black under Base.
    return FieldColors
}
