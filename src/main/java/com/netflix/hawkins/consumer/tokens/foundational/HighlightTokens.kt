/*
 * Singleton ColorToken mapping Base, Debug and Eclipse, each in Dark and Light mode, to a
 * translucent highlight color in RGBA.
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

object HighlightTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * No entry is opaque: alphas run from 102 (40%) to 230 (90%), so what lies underneath always
   * shows through. Eclipse Dark equals Base Light, 128 grey at 179. Debug shares alpha 153 across
   * modes.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(255, 255, 255, 102),
          Light to ColorToken.Rgba(128, 128, 128, 179)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 153),
          Light to ColorToken.Rgba(15, 240, 15, 153)
      ),
      Eclipse to mapOf(
          Dark to ColorToken.Rgba(128, 128, 128, 179),
          Light to ColorToken.Rgba(128, 128, 128, 230)
      )
  )

}
