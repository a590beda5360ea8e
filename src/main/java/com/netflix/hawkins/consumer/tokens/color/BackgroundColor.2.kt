package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Base is opaque black in dark mode and opaque white in light mode. Debug uses green at alpha 153,
 * about 60% opacity, in both modes.
 */
public object BackgroundColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(0, 0, 0, 255),
        ColorMode.Light to Rgba(255, 255, 255, 255)),
      HawkinsTheme.Debug to mapOf( ColorMode.Dark to Rgba(15, 240, 15, 153),
        ColorMode.Light to Rgba(15, 240, 15, 153))
    )
  }

  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
