package com.netflix.hawkins.consumer.tokens.cache

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.SubtleForegroundColor
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** Secondary text (descriptions under a headline). */
val Token.Color.secondaryText: ColorToken get() = SubtleForegroundColor
