/*
 * Supplies the Gray color as a singleton token whose colors are looked up first by theme and then
 * by mode to get an Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Color palette for Gray colors
 */
object GrayColors : ColorToken {

  init {
    val tier = TokenTier.Foundational
  }

  /**
   * In each theme, Dark and Light hold the same Rgba, so the mode never changes the result. Any
   * theme other than Base or Debug returns null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(128, 128, 128, 77),
      ColorMode.Light to ColorToken.Rgba(128, 128, 128, 77),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
    ),
  )

}
