/*
 * A singleton color token holding a green-dominant color per theme and mode. Base Dark is
 * 43/184/113 and Base Light is the darker 12/136/73, both at alpha 255.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object PositiveColor : ColorToken {
  /**
   * Only Base and Debug are keyed, so a lookup for Eclipse yields null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug uses 15/240/15 at alpha 153 for both modes, the same value as every other Debug
    // foreground entry here.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 43,
          green = 184,
          blue = 113,
          alpha = 255,
        ),
        ColorMode.Light to Rgba(
          red = 12,
          green = 136,
          blue = 73,
          alpha = 255,
        ),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(
          red = 15,
          green = 240,
          blue = 15,
          alpha = 153,
        ),
        ColorMode.Light to Rgba(
          red = 15,
          green = 240,
          blue = 15,
          alpha = 153,
        ),
      ),
    )
  }
}
