/*
 * Maps the Base, Debug and Eclipse themes, by color mode, to the primary surface color, held in a
 * nested map that colors returns.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

object SurfacePrimary : ColorToken {
  init {
    // Loads the token category before the color table is built.
    TokenCategory.Foundational
  }

  /**
   * The Base and Eclipse surfaces are opaque, with alpha 255, and both use white in light mode.
   * Eclipse dark is a lighter gray than Base dark, 35 against 22. Debug is green at 20% alpha.
   */
  private val themeColors =
      mapOf(
          HawkinsTheme.Base to mapOf(ColorScheme.Dark to Rgba(22, 22, 22, 255), ColorScheme.Light to Rgba(255, 255, 255, 255)),
          HawkinsTheme.Debug to mapOf(ColorScheme.Dark to Rgba(15, 240, 15, 51), ColorScheme.Light to Rgba(15, 240, 15, 51)),
          HawkinsTheme.Eclipse to mapOf(ColorScheme.Dark to Rgba(35, 35, 35, 255), ColorScheme.Light to Rgba(255, 255, 255, 255))
      )

  override val colors get() = themeColors
}
