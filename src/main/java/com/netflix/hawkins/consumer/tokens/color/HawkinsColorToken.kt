/*
 * Holds existing tokens under names for components: Transparent inside an object, and the default
 * text colour at top level.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** The color tokens that components name directly. */
object HawkinsColorToken {
    val Transparent: ColorToken = TransparentColor
}

/** The color of text that names no color of its own. */
val DefaultTextColor: ColorToken = ForegroundColor
