/*
 * Supplies a translucent dim color for each theme and mode. Base, Debug and Eclipse each have a
 * Dark and a Light value, so all six combinations resolve.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * No entry reaches the full 255 in its fourth value. For example, Base Dark uses 128 of 255, about
 * half, and both Light entries use mid gray at 51, about 20 percent.
 */
public object DimColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(22, 22, 22, 128),
        ColorMode.Light to Rgba(128, 128, 128, 51)),
      HawkinsTheme.Debug to mapOf( ColorMode.Dark to Rgba(15, 240, 15, 51),
        ColorMode.Light to Rgba(15, 240, 15, 51)),
      HawkinsTheme.Eclipse to mapOf( ColorMode.Dark to Rgba(0, 0, 0, 77),
        ColorMode.Light to Rgba(128, 128, 128, 51))
    )
  }

  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
