/*
 * Supplies the primary text color as a singleton token whose colors are looked up first by theme
 * and then by mode to get an Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Color palette for Primary Text colors
 */
object PrimaryTextColors : ColorToken {

  init {
    val tier = TokenTier.Foundational
  }

  /**
   * Under Base, Dark and Light give opposite components, 255 versus 0 for the first three, with
   * the fourth at 255 in both. Debug ignores the mode.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 255),
      ColorMode.Light to ColorToken.Rgba(0, 0, 0, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )

}
