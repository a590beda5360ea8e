/*
 * Supplies a translucent gray (128, 128, 128) for Base, with 102 of 255 (40 percent) in Dark and
 * 77 (about 30 percent) in Light. Debug uses one value for both modes.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object TranslucentGrayColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(128, 128, 128, 102),
        ColorMode.Light to Rgba(128, 128, 128, 77)),
      HawkinsTheme.Debug to mapOf( ColorMode.Dark to Rgba(15, 240, 15, 51),
        ColorMode.Light to Rgba(15, 240, 15, 51))
    )
  }

  /**
   * Eclipse has no entry, so colors[HawkinsTheme.Eclipse] yields null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
