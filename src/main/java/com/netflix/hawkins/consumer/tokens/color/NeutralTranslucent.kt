/*
 * Provides a singleton color token whose colors map has a single theme, Base, with the same Rgba
 * for Dark and Light.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object NeutralTranslucent : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * There is no Debug entry here, so colors[HawkinsTheme.Debug] returns null, unlike Contrast or
   * NeutralHalf, which both define Debug.
   */
  public override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> = mapOf(
      HawkinsTheme.Base to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              128,
              128,
              128,
              102
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              128,
              128,
              128,
              102
          )
      )
  )
}
