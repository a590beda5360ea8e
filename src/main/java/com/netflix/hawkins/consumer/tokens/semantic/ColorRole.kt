package com.netflix.hawkins.consumer.tokens.semantic

/** What a colour is used for, where a component asks for a colour by its role rather than by a token. */
enum class ColorRole {
    /** The body of a tooltip: the inverse of the screen's surface, so that it stands out from it. */
    TooltipBackground,
}
