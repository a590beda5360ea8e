/*
 * Maps each theme and color mode to the divider color in a nested map keyed by HawkinsTheme, then
 * ColorScheme, and exposes that map through the ColorToken colors property.
 */
package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.ColorMode as ColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier as TokenCategory

object Divider : ColorToken {
  init {
    // Loads the token category before the color table is built.
    TokenCategory.Foundational
  }

  /**
   * Only Base and Debug have entries, so this map has no Eclipse key. The Base dark alpha of 51
   * out of 255 is 20%, and light mode doubles it to 40%.
   */
  private val themeColors =
      mapOf(
          HawkinsTheme.Base to mapOf(ColorScheme.Dark to Rgba(128, 128, 128, 51), ColorScheme.Light to Rgba(128, 128, 128, 102)),
          HawkinsTheme.Debug to mapOf(ColorScheme.Dark to Rgba(15, 240, 15, 153), ColorScheme.Light to Rgba(15, 240, 15, 153))
      )

  /**
   * The getter returns the same map on every read, because the map is built once when the object
   * is initialized.
   */
  override val colors get() = themeColors
}
