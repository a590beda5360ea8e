/*
 * A singleton color token with the same theme-then-mode Rgba table shape as
 * BackgroundAlpha20Color. Its Dark entries are more opaque, and Base, Debug and Eclipse each
 * define both Dark and Light.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object BackgroundAlpha70Color : ColorToken {
  /**
   * Dark alpha differs by theme. Base uses 179 over 22/22/22, which is 179/255 ≈ 70 percent.
   * Eclipse uses 102 over black, which is 40 percent. Light stays opaque white at 255 in both
   * themes.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug keeps 15/240/15 at alpha 51 in both modes, the same value as the 20 percent background
    // token.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 179,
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
          alpha = 102,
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
