/*
 * Maps each theme and color mode to the secondary foreground color, keyed by HawkinsTheme and then
 * ColorScheme, and exposes it as this object's ColorToken table.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

object ForegroundSecondary : ColorToken {
  init {
    // Loads the token category before the color table is built.
    TokenCategory.Foundational
  }

  /**
   * The Base channels match ForegroundPrimary, but alpha is 179 out of 255, about 70%, so this
   * color is dimmer. This map has no Eclipse entry.
   */
  private val themeColors =
      mapOf(
          HawkinsTheme.Base to mapOf(ColorScheme.Dark to Rgba(255, 255, 255, 179), ColorScheme.Light to Rgba(0, 0, 0, 179)),
          HawkinsTheme.Debug to mapOf(ColorScheme.Dark to Rgba(15, 240, 15, 153), ColorScheme.Light to Rgba(15, 240, 15, 153))
      )

  override val colors get() = themeColors
}
