/*
 * Singleton color token keyed by theme, then mode, where each theme and mode pair gives one Rgba
 * value for a subtle foreground.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object SubtleForegroundColor : ColorToken {
  init {
    // Foundational tier; not otherwise used.
    @Suppress("UNUSED_VARIABLE")
    val tier = TokenTier.Foundational
  }

  /**
   * Unlike the other tokens here, Light is not Dark inverted: gray 128 at 102 (40% of 255) against
   * white at 51 (20% of 255); Debug shares one value.
   */
  override val colors = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(255, 255, 255, 51),
      ColorMode.Light to ColorToken.Rgba(128, 128, 128, 102),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )
}
