/*
 * Provides a singleton color token that maps a HawkinsTheme and a ColorMode to an Rgba, with Base
 * and Debug as its only themes.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object NeutralHalf : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * Unlike Contrast, Base does not change with mode: Dark and Light both hold 128 in all four
   * arguments, so switching ColorMode under Base changes nothing. Debug likewise uses the single
   * value 15, 240, 15, 153 for both modes.
   */
  public override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> = mapOf(
      HawkinsTheme.Base to mapOf(
        com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
            128,
            128,
            128,
            128
        ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              128,
              128,
              128,
              128)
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
              153)
      )
  )
}
