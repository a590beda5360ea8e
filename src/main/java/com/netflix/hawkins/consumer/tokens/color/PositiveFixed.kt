/*
 * Provides a singleton color token with only a Base theme, whose Dark and Light entries are both
 * Rgba(43, 184, 113, 255).
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object PositiveFixed : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * This equals the Dark value in Positive, so the color stays the same across modes. Debug has no
   * entry, so looking it up gives null.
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
              43,
              184,
              113,
              255
          )
      )
  )
}
