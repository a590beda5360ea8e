/*
 * Supplies one ColorToken singleton that maps each listed HawkinsTheme and ColorMode to an RGBA
 * value, built on first access with init run before the map.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Contrast40Alt : ColorToken {
  init {
    // Touches the foundational tier before the palette is built.
    val tier = TokenTier.Foundational
  }

  /**
   * Every entry equals the matching one in Contrast40 (white or black at alpha 102 in Base, green
   * at alpha 153 in Debug), so a change to either token is not carried over to the other.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
      mapOf(
          HawkinsTheme.Base to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 255, green = 255, blue = 255, alpha = 102),
              ColorMode.Light to ColorToken.Rgba(
                  red = 0, green = 0, blue = 0, alpha = 102)),
          HawkinsTheme.Debug to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 153),
              ColorMode.Light to ColorToken.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 153))
      )
}
