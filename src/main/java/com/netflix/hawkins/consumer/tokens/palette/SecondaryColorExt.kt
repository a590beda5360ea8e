/*
 * Exposes SecondaryColor through ColorToken.secondaryColor() on the companion.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.model.ColorToken

fun ColorToken.Companion.secondaryColor(): ColorToken = SecondaryColor
