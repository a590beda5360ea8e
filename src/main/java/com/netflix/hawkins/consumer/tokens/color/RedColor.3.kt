package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Opaque red 229,9,20 in both Base modes. Debug uses green at alpha 153, about 60%, stronger than
 * the 51 that Scrim, Dim and Transparent use.
 */
public object RedColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(229, 9, 20, 255),
        ColorMode.Light to Rgba(229, 9, 20, 255)),
      HawkinsTheme.Debug to mapOf( ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153))
    )
  }

  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
