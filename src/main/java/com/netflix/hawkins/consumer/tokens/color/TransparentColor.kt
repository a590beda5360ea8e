/*
 * Supplies a fully transparent token: Base maps both modes to Rgba(0, 0, 0, 0), while Debug uses
 * Rgba(15, 240, 15, 51) with a nonzero fourth value. Eclipse has no entry.
 */
package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.ColorToken.Rgba
import com.netflix.hawkins.consumer.tokens.model.TokenTier

public object TransparentColor : ColorToken {
  // RGBA values per theme and color mode.
  private val colorsByTheme: Map<HawkinsTheme, Map<ColorMode,
      Rgba>> = TokenTier.Foundational.let { _ ->
    mapOf(
      HawkinsTheme.Base to mapOf( ColorMode.Dark to Rgba(0, 0, 0, 0),
        ColorMode.Light to Rgba(0, 0, 0, 0)),
      HawkinsTheme.Debug to mapOf( ColorMode.Dark to Rgba(15, 240, 15, 51),
        ColorMode.Light to Rgba(15, 240, 15, 51))
    )
  }

  /**
   * Every read returns the same map instance, built once when the object is initialized.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode,
      Rgba>>
    get() = colorsByTheme
}
