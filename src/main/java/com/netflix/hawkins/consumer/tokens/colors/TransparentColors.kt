/*
 * Supplies the Transparent color as a singleton token whose colors are looked up first by theme
 * and then by mode. Unlike the other palettes, it also keys the Eclipse theme.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Color palette for Transparent colors
 */
object TransparentColors : ColorToken {

  init {
    val tier = TokenTier.Foundational
  }

  /**
   * Base and Eclipse hold identical entries for both modes, so switching between those two themes
   * leaves this color unchanged. Debug alone differs, sharing one value across Dark and Light.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 0),
      ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 0),
      ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0),
    ),
  )

}
