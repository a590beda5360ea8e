/*
 * Holds a fixed color table keyed by theme, then color mode, and fills it once when the object is
 * first used. Base is all zeros in both modes, so its alpha is 0 and it draws nothing, while Debug
 * shows a green at alpha 51.
 */
package com.netflix.hawkins.consumer.tokens.cache

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

// Foundational color token: RGBA value per theme and color mode.
object SkipSpacesMetrics : ColorToken {
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>>

  init {
    val tier = TokenTier.Foundational
    colors = mapOf(
      HawkinsTheme.Base to mapOf(
        ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 0),
        ColorMode.Light to ColorToken.Rgba(0, 0, 0, 0)
      ),
      HawkinsTheme.Debug to mapOf(
        ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
        ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51)
      )
    )
  }
}
