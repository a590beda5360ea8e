/*
 * Maps the Base, Debug and Eclipse themes, each in dark and light mode, to the subtle overlay
 * color, and returns the map as this object's ColorToken table.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

object OverlaySubtle : ColorToken {
  init {
    // Loads the token category before the color table is built.
    TokenCategory.Foundational
  }

  /**
   * Every overlay here is translucent. Base dark alpha is 128 out of 255, about 50%, and Base
   * light is 26, about 10%. Eclipse light repeats Base light, and Debug alpha is 51, which is 20%.
   */
  private val themeColors =
      mapOf(
          HawkinsTheme.Base to mapOf(ColorScheme.Dark to Rgba(22, 22, 22, 128), ColorScheme.Light to Rgba(128, 128, 128, 26)),
          HawkinsTheme.Debug to mapOf(ColorScheme.Dark to Rgba(15, 240, 15, 51), ColorScheme.Light to Rgba(15, 240, 15, 51)),
          HawkinsTheme.Eclipse to mapOf(ColorScheme.Dark to Rgba(0, 0, 0, 77), ColorScheme.Light to Rgba(128, 128, 128, 26))
      )

  override val colors get() = themeColors
}
