/*
 * A colour token that forwards its theme and mode table to BrandRed on every read, so any change
 * to BrandRed reaches the badge.
 */
package com.netflix.hawkins.consumer.tokens.cache

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.BrandRed
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/** The pill of the friend-invite count badge: the brand red. */
object InviteBadgeColor : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>
        get() = BrandRed.colors
}
