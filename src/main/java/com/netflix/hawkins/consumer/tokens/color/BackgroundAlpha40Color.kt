/*
 * Singleton color token whose colors are keyed by theme, then by mode, so each theme and mode pair
 * names one Rgba value.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object BackgroundAlpha40Color : ColorToken {
  init {
    // Foundational tier; not otherwise used.
    @Suppress("UNUSED_VARIABLE")
    val tier = TokenTier.Foundational
  }

  /**
   * Base flips from black in Dark to white in Light, both at 102, which is 40% of 255; Debug gives
   * both modes one shared value.
   */
  override val colors = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 102),
      ColorMode.Light to ColorToken.Rgba(255, 255, 255, 102),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )
}
