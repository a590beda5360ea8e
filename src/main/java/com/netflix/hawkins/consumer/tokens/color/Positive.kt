/*
 * Provides a singleton color token that resolves a HawkinsTheme and then a ColorMode to an Rgba,
 * for the Base and Debug themes.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object Positive : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * Base uses a different value for each mode, 43, 184, 113 in Dark and 12, 136, 73 in Light, both
   * with 255 last. PositiveFixed keeps the Dark value in both modes, while Debug here shares one
   * value across modes.
   */
  public override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> = mapOf(
      HawkinsTheme.Base to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              43,
              184,
              113,
              255
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              12,
              136,
              73,
              255
          )
      ),
      HawkinsTheme.Debug to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              15,
              240,
              15,
              153
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              15,
              240,
              15,
              153
          )
      )
  )
}
