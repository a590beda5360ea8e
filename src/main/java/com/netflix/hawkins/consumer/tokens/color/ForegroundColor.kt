/*
 * Singleton color token keyed by theme, then mode; its Base entries match ForegroundAlpha40Color
 * and ForegroundAlpha70Color in channels but at full level.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object ForegroundColor : ColorToken {
  init {
    // Foundational tier; not otherwise used.
    @Suppress("UNUSED_VARIABLE")
    val tier = TokenTier.Foundational
  }

  /**
   * 255 is the top of the range, against 179 and 102 in the 70 and 40 tokens; Debug shares one
   * value with the other tokens here.
   */
  override val colors = mapOf(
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
