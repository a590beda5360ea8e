/*
 * Supplies a foundational black token: the Base theme maps to Rgba(0, 0, 0, 255) in both Dark and
 * Light modes, and no other theme has an entry.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * The let block ignores its TokenTier.Foundational receiver, so that value never changes the map
 * built.
 */
public object BlackColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(0, 0, 0, 255),
        ColorMode.Light to Rgba(0, 0, 0, 255))
    )
  }

  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
