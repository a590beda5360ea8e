/*
 * Supplies a scrim color for each theme and mode across Base, Debug and Eclipse. Base and Eclipse
 * Dark use 179 of 255, about 70 percent, while their Light entries use 0 in the fourth value.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Debug maps both modes to the same Rgba(15, 240, 15, 51), so a Debug lookup gives one value
 * whatever the mode.
 */
public object ScrimColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(22, 22, 22, 179),
        ColorMode.Light to Rgba(0, 0, 0, 0)),
      HawkinsTheme.Debug to mapOf( ColorMode.Dark to Rgba(15, 240, 15, 51),
        ColorMode.Light to Rgba(15, 240, 15, 51)),
      HawkinsTheme.Eclipse to mapOf( ColorMode.Dark to Rgba(0, 0, 0, 179),
        ColorMode.Light to Rgba(255, 255, 255, 0))
    )
  }

  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
