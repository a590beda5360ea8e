/*
 * Singleton ColorToken for borders: its colors map gives one RGBA value for each theme and color
 * mode, for Base and Debug only.
 */
package com.netflix.hawkins.consumer.tokens.foundational

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Base
import com.netflix.hawkins.consumer.tokens.HawkinsTheme.Debug
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

object BorderTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * Read as colors[theme]?.get(mode). Eclipse has no key here, so that lookup yields null. Debug
   * gives both modes the same value, at alpha 51 of 255, or 20%.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(255, 255, 255, 255),
          Light to ColorToken.Rgba(0, 0, 0, 255)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 51),
          Light to ColorToken.Rgba(15, 240, 15, 51)
      )
  )

}
