/*
 * A singleton color token mapping theme and mode to an opaque foreground color. Base gives white
 * at alpha 255 in Dark and black at alpha 255 in Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object ForegroundColor : ColorToken {
  /**
   * Only Base and Debug are keyed here, so Eclipse lookups return null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug is not opaque: it uses 15/240/15 at alpha 153, which is 60 percent, in both modes.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
        ColorMode.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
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
