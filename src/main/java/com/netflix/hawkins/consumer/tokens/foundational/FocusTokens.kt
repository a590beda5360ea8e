/*
 * Singleton ColorToken giving the focus color for each of Base, Debug and Eclipse in both color
 * modes, as RGBA values in a nested map.
 */
package com.netflix.hawkins.consumer.tokens.foundational

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Eclipse
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object FocusTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * Light mode in Base and Eclipse has alpha 0, so it draws nothing whatever its RGB. Dark uses
   * alpha 179, and 179/255 ≈ 70%. Debug repeats its value across modes.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(22, 22, 22, 179),
          Light to ColorToken.Rgba(0, 0, 0, 0)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 51),
          Light to ColorToken.Rgba(15, 240, 15, 51)
      ),
      Eclipse to mapOf(
          Dark to ColorToken.Rgba(0, 0, 0, 179),
          Light to ColorToken.Rgba(255, 255, 255, 0)
      )
  )

}
