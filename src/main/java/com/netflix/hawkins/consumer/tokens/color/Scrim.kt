/*
 * Provides a singleton color token that maps a HawkinsTheme and a ColorMode to an Rgba. It is the
 * only token here with an Eclipse entry in addition to Base and Debug.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object Scrim : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * In Base, Dark is 22, 22, 22 with 102 last, while Light has all four arguments at 0. Eclipse
   * repeats that pattern with 0, 0, 0, 51 in Dark, and Debug uses 51 last instead of the 153 that
   * the other tokens give Debug.
   */
  public override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> = mapOf(
      HawkinsTheme.Base to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              22,
              22,
              22,
              102
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              0,
              0,
              0,
              0
          )
      ),
      HawkinsTheme.Debug to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              15,
              240,
              15,
              51
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              15,
              240,
              15,
              51
          )
      ),
      HawkinsTheme.Eclipse to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              0,
              0,
              0,
              51
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              0,
              0,
              0,
              0
          )
      )
  )
}
