/*
 * Provides a singleton color token whose colors map resolves a HawkinsTheme, then a ColorMode, to
 * an Rgba. Its Base entries match Contrast in the first three arguments but have 102 instead of
 * 255 in the last, while its Debug entries match Contrast exactly.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object ContrastTranslucent : ColorToken {
  init {
      // Foundational-tier token.
      val tier = TokenTier.Foundational
  }

  /**
   * For example, colors[HawkinsTheme.Base]?.get(ColorMode.Light) gives Rgba(0, 0, 0, 102). A theme
   * that has no entry here gives null at the first step.
   */
  public override val colors: Map<HawkinsTheme, Map<com.netflix.hawkins.consumer.tokens.ColorMode, Rgba>> = mapOf(
      HawkinsTheme.Base to mapOf(
          com.netflix.hawkins.consumer.tokens.ColorMode.Dark to Rgba(
              255,
              255,
              255,
              102
          ),
          com.netflix.hawkins.consumer.tokens.ColorMode.Light to Rgba(
              0,
              0,
              0,
              102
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
