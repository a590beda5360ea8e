/*
 * Defines semantic colour tokens whose getters hand back a foundational token's theme and mode
 * table, so each read reflects that token's current map. tokenColor resolves any token to a
 * Compose Color inside composition.
 */
package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.hawkins.consumer.tokens.model.ColorToken

/* Semantic colour tokens of texts and dialogs, on the foundational ones. */

/** Titles of dialogs and screens: the foreground. */
object TitleTextColor : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>
        get() = ForegroundColor.colors
}

/** Body texts: the foreground at 70%. */
object BodyTextColor : ColorToken {
    /**
     * Delegates to ForegroundAlpha70Color, so the 70% comes from that token's own map and is not
     * applied here.
     */
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>
        get() = ForegroundAlpha70Color.colors
}

/** The background of dialogs: the surface. */
object DialogBackgroundColor : ColorToken {
    override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>
        get() = SurfaceColor.colors
}

/** The token's colour in the current theme and colour mode. */
@Composable
fun tokenColor(token: ColorToken): Color = composeColor(token)
