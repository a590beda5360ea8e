/*
 * Singleton ColorToken supplying the scrim color for each theme and color mode, with entries only
 * for Base and Debug.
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

object ScrimTokens : ColorToken {

  private val metric = TokenTier.Foundational
  /**
   * Both themes ignore mode, each giving Dark and Light the same RGBA. Base is mid grey at alpha
   * 77, and 77/255 ≈ 30%. Eclipse has no key, so its lookup is null.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
      Base to mapOf(
          Dark to ColorToken.Rgba(128, 128, 128, 77),
          Light to ColorToken.Rgba(128, 128, 128, 77)
      ),
      Debug to mapOf(
          Dark to ColorToken.Rgba(15, 240, 15, 51),
          Light to ColorToken.Rgba(15, 240, 15, 51)
      )
  )

}
