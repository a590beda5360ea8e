/*
 * Exposes TertiaryColor through ColorToken.tertiaryColor() on the companion.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.model.ColorToken

fun ColorToken.Companion.tertiaryColor(): ColorToken = TertiaryColor
