package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.model.ColorToken
import com.netflix.hawkins.consumer.tokens.model.TokenTier

/**
 * Color palette for Overlay colors
 */
object OverlayColors : ColorToken {

  init {
    val tier = TokenTier.Foundational
  }

  /**
   * Light stays opaque white under both Base and Eclipse. Dark differs: Base is near-black at
   * alpha 179 (about 70%), Eclipse pure black at 102 (40%). Debug is 20%.
   */
  override val metrics: Map<HawkinsTheme, Map<ColorMode, ColorToken.Rgba>> = mapOf(
    HawkinsTheme.Base to mapOf(
      ColorMode.Dark to ColorToken.Rgba(22, 22, 22, 179),
      ColorMode.Light to ColorToken.Rgba(255, 255, 255, 255),
    ),
    HawkinsTheme.Debug to mapOf(
      ColorMode.Dark to ColorToken.Rgba(15, 240, 15, 51),
      ColorMode.Light to ColorToken.Rgba(15, 240, 15, 51),
    ),
    HawkinsTheme.Eclipse to mapOf(
      ColorMode.Dark to ColorToken.Rgba(0, 0, 0, 102),
      ColorMode.Light to ColorToken.Rgba(255, 255, 255, 255),
    ),
  )

}
