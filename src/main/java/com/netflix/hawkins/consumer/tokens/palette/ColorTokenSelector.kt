package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.model.ColorToken

// Every role currently resolves to the same token.
internal fun colorTokenFor(role: ColorToken.Companion): ColorToken {
        // Callers get Base o = 179, about 70% of 255, in either mode.
        return ListenerScrimMetrics
}
