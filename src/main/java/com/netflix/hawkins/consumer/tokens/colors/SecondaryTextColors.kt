/*
 * Supplies the secondary text color as a singleton token whose colors are looked up first by theme
 * and then by mode to get an Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Color palette for Secondary Text colors
 */
object SecondaryTextColors : ColorToken {

  init {
    val tier = TokenTier.Foundational
  }

  /**
   * Base matches the Scrim entries, with a fourth component of 179 in both modes. Debug uses 153
   * for both modes, and any other theme returns null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 179),
      ColorMode.Light to ColorToken.Rgba(0, 0, 0, 179),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )

}
