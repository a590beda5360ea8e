/*
 * Supplies one ColorToken singleton that maps HawkinsTheme.Base in each ColorMode to an RGBA
 * value, built on first access with init run before the map.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object NeutralGray : ColorToken {
  init {
    // Touches the foundational tier before the palette is built.
    val tier = TokenTier.Foundational
  }

  /**
   * Only Base is listed, so colors[HawkinsTheme.Debug] yields null here although every other token
   * in these files has a Debug entry; Dark and Light share one gray at alpha 255.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> =
      mapOf(
          HawkinsTheme.Base to mapOf(
              ColorMode.Dark to ColorToken.Rgba(
                  red = 196, green = 196, blue = 196, alpha = 255),
              ColorMode.Light to ColorToken.Rgba(
                  red = 196, green = 196, blue = 196, alpha = 255))
      )
}
