/*
 * Supplies one ColorToken singleton that maps each listed HawkinsTheme and ColorMode to an RGBA
 * value, built on first access with init run before the map; unlike the other tokens, it also
 * covers the Eclipse theme.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object Contrast50Eclipse : ColorToken {
  init {
    // Touches the foundational tier before the palette is built.
    val tier = TokenTier.Foundational
  }

  /**
   * Base and Debug match Contrast50 entry for entry, and this token alone among these files adds
   * Eclipse, where Dark white and Light black both take alpha 102, the same values as Contrast40's
   * Base.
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
                  red = 15, green = 240, blue = 15, alpha = 153)),
          HawkinsTheme.Eclipse to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 255, green = 255, blue = 255, alpha = 102),
              ColorMode.Light to ColorToken.Rgba(
                  red = 0, green = 0, blue = 0, alpha = 102))
      )
}
