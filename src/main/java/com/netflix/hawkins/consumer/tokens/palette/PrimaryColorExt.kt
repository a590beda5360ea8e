/*
 * Exposes PrimaryColor through ColorToken.primaryColor() on the companion.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.model.ColorToken

fun ColorToken.Companion.primaryColor(): ColorToken = PrimaryColor
