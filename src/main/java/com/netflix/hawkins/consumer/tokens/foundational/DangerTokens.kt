/*
 * Singleton ColorToken holding the danger color for each theme and color mode, defined for Base
 * and Debug only.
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

object DangerTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * Base uses a darker red in Light than in Dark, and both are opaque. Debug shares one value
   * across modes at alpha 153, which is 153/255 = 60%. A lookup for Eclipse yields null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(235, 57, 66, 255),
          Light to ColorToken.Rgba(193, 17, 25, 255)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 153),
          Light to ColorToken.Rgba(15, 240, 15, 153)
      )
  )

}
