/*
 * Maps each theme and color mode to the primary foreground color through the ColorToken colors
 * property, keyed by HawkinsTheme and then ColorScheme.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

object ForegroundPrimary : ColorToken {
  init {
    // Loads the token category before the color table is built.
    TokenCategory.Foundational
  }

  /**
   * Base switches by mode, with opaque white on dark and opaque black on light. Debug uses one
   * translucent green in both modes, with alpha 153 out of 255, which is 60%.
   */
  private val themeColors =
      mapOf(
          HawkinsTheme.Base to mapOf(ColorScheme.Dark to Rgba(255, 255, 255, 255), ColorScheme.Light to Rgba(0, 0, 0, 255)),
          HawkinsTheme.Debug to mapOf(ColorScheme.Dark to Rgba(15, 240, 15, 153), ColorScheme.Light to Rgba(15, 240, 15, 153))
      )

  override val colors get() = themeColors
}
