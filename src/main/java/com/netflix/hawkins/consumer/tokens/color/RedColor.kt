/*
 * Singleton color token keyed by theme, then mode; unlike the black and white tokens here, its
 * Base entries are two distinct reds.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object RedColor : ColorToken {
  init {
    // Foundational tier; not otherwise used.
    @Suppress("UNUSED_VARIABLE")
    val tier = TokenTier.Foundational
  }

  /**
   * Light uses lower channels (193, 17, 25) than Dark (235, 57, 66), both at 255; Debug drops this
   * split and shares one value across modes.
   */
  override val colors = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(235, 57, 66, 255),
      ColorMode.Light to ColorToken.Rgba(193, 17, 25, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 153),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 153),
    ),
  )
}
