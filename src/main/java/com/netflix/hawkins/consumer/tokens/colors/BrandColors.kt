/*
 * Supplies the Brand color as a singleton token whose colors are looked up first by theme and then
 * by mode to get an Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Color palette for Brand colors
 */
object BrandColors : ColorToken {

  init {
    val tier = TokenTier.Foundational
  }

  /**
   * Only Base and Debug are keyed, so Map.get for any other theme returns null. Under Debug, both
   * modes map to the same Rgba.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(43, 184, 113, 255),
      ColorMode.Light to ColorToken.Rgba(12, 136, 73, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )

}
