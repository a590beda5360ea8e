package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ColorToken.Sense

// Every sense currently resolves to the same token
fun colorToken(sense: Sense): ColorToken {
    // Callers get FieldColors' map: opaque white or black under Base.
    return FieldColors
}
