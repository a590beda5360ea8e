/*
 * A singleton color token holding a red-dominant color per theme and mode. Base Dark is 235/57/66
 * and Base Light is the darker 193/17/25, both fully opaque.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object NegativeColor : ColorToken {
  /**
   * The table has no Eclipse key, so that lookup returns null from Map.get.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Rgba>> = with(TokenTier.Foundational) {
    // Debug replaces the red with 15/240/15 at alpha 153 in both modes.
    mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to Rgba(
          red = 235,
          green = 57,
          blue = 66,
          alpha = 255,
        ),
        ColorMode.Light to Rgba(
          red = 193,
          green = 17,
          blue = 25,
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
