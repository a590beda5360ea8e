/*
 * A singleton color token holding translucent foreground colors per theme and mode. Alpha 102 is
 * 102/255 = 40 percent, applied to white in Dark and to black in Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object ForegroundAlpha40Color : ColorToken {
  /**
   * Only the Base and Debug keys exist, so colors[HawkinsTheme.Eclipse] returns null from Map.get.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug uses 15/240/15 at alpha 153, which is 60 percent, in both modes.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        ColorMode.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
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
