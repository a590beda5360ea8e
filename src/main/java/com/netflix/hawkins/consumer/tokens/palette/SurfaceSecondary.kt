/*
 * Maps each theme and color mode to the secondary surface color, keyed by HawkinsTheme and then
 * ColorScheme, and exposes it through the ColorToken colors property.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

object SurfaceSecondary : ColorToken {
  init {
    // Loads the token category before the color table is built.
    TokenCategory.Foundational
  }

  /**
   * Dark mode matches the Base dark value of SurfacePrimary, so the two surfaces differ only in
   * light mode, gray 242 against white. This map has no Eclipse entry.
   */
  private val themeColors =
      mapOf(
          HawkinsTheme.Base to mapOf(ColorScheme.Dark to Rgba(22, 22, 22, 255), ColorScheme.Light to Rgba(242, 242, 242, 255)),
          HawkinsTheme.Debug to mapOf(ColorScheme.Dark to Rgba(15, 240, 15, 51), ColorScheme.Light to Rgba(15, 240, 15, 51))
      )

  override val colors get() = themeColors
}
