/*
 * Maps each colour role to a token; because the when has no else, a new role fails to compile
 * until it gets a branch.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.semantic.ColorRole

/** The token that carries the colour of [role]. */
fun colorToken(role: ColorRole): ColorToken =
    when (role) {
        ColorRole.TooltipBackground -> ForegroundColor
    }
