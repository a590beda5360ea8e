/*
 * Supplies one ColorToken singleton whose colors map gives an RGBA value for each listed
 * HawkinsTheme and ColorMode; Kotlin builds the object on first access and runs init before the
 * map initializer.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object BrandRed : ColorToken {
  init {
    // Touches the foundational tier before the palette is built.
    val tier = TokenTier.Foundational
  }

  /**
   * Base uses the same RGBA in Dark and Light, so mode never changes this color, while Debug swaps
   * in a green whose alpha of 51 works out to 51/255 = 0.2.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
      mapOf(
          HawkinsTheme.Base to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 229, green = 9, blue = 20, alpha = 255),
              ColorMode.Light to ColorToken.Rgba(
                  red = 229, green = 9, blue = 20, alpha = 255)),
          HawkinsTheme.Debug to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 51),
              ColorMode.Light to ColorToken.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 51))
      )
}
