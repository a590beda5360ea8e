/*
 * Singleton color token keyed by theme, then mode, giving white in Dark and black in Light for
 * Base, like ForegroundAlpha40Color.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ForegroundAlpha70Color : ColorToken {
  init {
    // Foundational tier; not otherwise used.
    @Suppress("UNUSED_VARIABLE")
    val tier = TokenTier.Foundational
  }

  /**
   * 179 of 255 is about 70% (179 / 255 ≈ 0.702), one step above the 102 used by the 40 token;
   * Debug uses one value for both modes.
   */
  override val colors = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 179),
      ColorMode.Light to ColorToken.Rgba(0, 0, 0, 179),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )
}
