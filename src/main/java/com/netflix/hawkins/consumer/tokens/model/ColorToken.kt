/*
 * Describes a colour token as RGBA values keyed by theme and then by colour mode. It also converts
 * those values into the generic colour values that the token interface it extends asks for.
 */
package com.netflix.hawkins.consumer.tokens.model

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsToken

/**
 * A color token: one [Rgba] for each theme and color mode. A theme without its own values uses
 * the [HawkinsTheme.Base] ones (see composeColor).
 */
public interface ColorToken : HawkinsToken.Color {
    /** Lets accessors to tokens be declared as extensions on ColorToken itself. */
    public companion object {}

    /**
     * Outer key is the theme, inner key the colour mode. A theme or mode absent here is absent
     * from colorValues() as well.
     */
    public val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>>

    /**
     * Copies each Rgba channel by channel into a ColorValue and keeps both map levels and their
     * keys unchanged.
     */
    override fun colorValues(): Map<HawkinsTheme, Map<ColorMode, HawkinsToken.Color.ColorValue>> =
        colors.mapValues { (_, modes) ->
            modes.mapValues { (_, c) -> HawkinsToken.Color.ColorValue(c.red, c.green, c.blue, c.alpha) }
        }

    /** Channels from 0 to 255. */
    public data class Rgba(
        public val red: Int,
        public val green: Int,
        public val blue: Int,
        public val alpha: Int,
    )
}
