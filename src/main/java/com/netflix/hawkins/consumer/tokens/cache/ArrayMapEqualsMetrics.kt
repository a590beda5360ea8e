/*
 * Holds a fixed color table keyed by theme, then color mode, and fills it once when the object is
 * first used. Base pairs white in Dark with black in Light, both at alpha 102, while Debug gives
 * both modes one green.
 */
package com.netflix.hawkins.consumer.tokens.cache

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

// Foundational color token: RGBA value per theme and color mode.
object ArrayMapEqualsMetrics : ColorToken {
  /**
   * Assigned once in init and read-only after that; only Base and Debug, each with Dark and Light,
   * are present, so any other key reads as null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

  init {
    val tier = TokenTier.Foundational
    colors = mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 102),
        ColorMode.Light to ColorToken.Rgba(0, 0, 0, 102)
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
        ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153)
      )
    )
  }
}
