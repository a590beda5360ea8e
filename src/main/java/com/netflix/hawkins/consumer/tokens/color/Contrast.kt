/*
 * Provides a singleton color token whose colors map is a two-level lookup: a HawkinsTheme picks an
 * inner map, then a ColorMode picks an Rgba. A theme or mode with no entry gives null from
 * Map.get.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object Contrast : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * Base inverts between modes: Dark has 255 in every argument, while Light has 0, 0, 0 with 255
   * last. Debug gives both modes the same value.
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
