/*
 * Supplies one ColorToken singleton that maps each listed HawkinsTheme and ColorMode to an RGBA
 * value, built on first access with init run before the map.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Contrast50 : ColorToken {
  init {
    // Touches the foundational tier before the palette is built.
    val tier = TokenTier.Foundational
  }

  /**
   * Unlike Contrast40 and Contrast70, Base alpha differs by mode here: Dark white at 128 (128/255
   * ≈ 0.50) but Light black at 153 (153/255 = 0.60), while Debug stays green at 153.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
      mapOf(
          HawkinsTheme.Base to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 255, green = 255, blue = 255, alpha = 128),
              ColorMode.Light to ColorToken.Rgba(
                  red = 0, green = 0, blue = 0, alpha = 153)),
          HawkinsTheme.Debug to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 153),
              ColorMode.Light to ColorToken.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 153))
      )
}
