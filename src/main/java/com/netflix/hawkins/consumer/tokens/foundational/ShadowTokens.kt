/*
 * Singleton ColorToken giving the shadow color for each theme and color mode, for Base and Debug
 * only.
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

object ShadowTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * Base keeps black in both modes and changes only alpha: 179 (≈70%) in Dark and 102 (40%) in
   * Light. Debug shares one value across modes, and Eclipse is absent.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(0, 0, 0, 179),
          Light to ColorToken.Rgba(0, 0, 0, 102)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 51),
          Light to ColorToken.Rgba(15, 240, 15, 51)
      )
  )

}
