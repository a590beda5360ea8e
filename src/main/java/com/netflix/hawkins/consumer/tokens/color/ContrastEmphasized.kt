/*
 * Provides a singleton color token that maps a HawkinsTheme, then a ColorMode, to an Rgba. Its
 * Base and Debug values are the same as Contrast's, so the two resolve the same way for every
 * listed pair.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object ContrastEmphasized : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * Only Base and Debug are keys, so any other theme gives null from the outer map. Within each of
   * these two themes, both Dark and Light have entries.
   */
  public override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> = mapOf(
      HawkinsTheme.Base to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              255,
              255,
              255,
              255
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              0,
              0,
              0,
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
