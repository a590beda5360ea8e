/*
 * A singleton color token with the same layout as ForegroundAlpha40Color, but with alpha 179,
 * about 70 percent. It is applied to white in Dark and to black in Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object ForegroundAlpha70Color : ColorToken {
  /**
   * There is no Eclipse entry, so looking up that theme yields null rather than a fallback color.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug stays at 15/240/15 with alpha 153 in both modes, matching the other foreground tokens
    // here.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 179,
        ),
        ColorMode.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 179,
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
