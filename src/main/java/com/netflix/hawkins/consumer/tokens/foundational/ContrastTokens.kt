/*
 * Singleton ColorToken for contrast colors: a two-level map from theme to color mode to RGBA,
 * covering Base, Debug and Eclipse.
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

object ContrastTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * Eclipse repeats Base exactly, with opaque white in Dark and opaque black in Light, so editing
   * one without the other makes the two themes differ. Debug shares one value across modes at
   * alpha 51/255, or 20%.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(255, 255, 255, 255),
          Light to ColorToken.Rgba(0, 0, 0, 255)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 51),
          Light to ColorToken.Rgba(15, 240, 15, 51)
      ),
      Eclipse to mapOf(
          Dark to ColorToken.Rgba(255, 255, 255, 255),
          Light to ColorToken.Rgba(0, 0, 0, 255)
      )
  )

}
