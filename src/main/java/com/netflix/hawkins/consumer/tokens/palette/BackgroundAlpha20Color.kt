/*
 * A singleton color token whose colors value is a constant table, keyed first by theme and then by
 * color mode, with each entry an Rgba of 0–255 channels. Base, Debug and Eclipse each define both
 * Dark and Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object BackgroundAlpha20Color : ColorToken {
  /**
   * The map is built once, on first access to the object. with makes TokenTier.Foundational the
   * receiver of the block and returns the mapOf result. Dark alpha 51 is 51/255 = 20 percent. Base
   * Light and Eclipse Light are opaque white at alpha 255.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug uses 15/240/15 at alpha 51 for both modes, so switching mode does not change it.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 51,
        ),
        ColorMode.Light to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to Rgba(
          red = 15,
          green = 240,
          blue = 15,
          alpha = 51,
        ),
        ColorMode.Light to Rgba(
          red = 15,
          green = 240,
          blue = 15,
          alpha = 51,
        ),
      ),
      HawkinsTheme.Eclipse to mapOf(
        ColorMode.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 51,
        ),
        ColorMode.Light to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
      ),
    )
  }
}
