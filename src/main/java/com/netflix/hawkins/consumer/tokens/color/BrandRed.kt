package com.netflix.hawkins.consumer.tokens.color

import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.Token

object BrandRed : Token.Color {
  init {
    // Touches the foundational tier before the palette is built.
    val tier = Token.Tier.Foundational
  }

  /**
   * Base is fully opaque and identical in both modes, so this red never flips with the mode. Debug
   * uses the shared green at alpha 51, only 20%.
   */
  override val colors: Map<HawkinsTheme, Map<ColorMode, Token.Color.Rgba>> =
      mapOf(
          HawkinsTheme.Base to mapOf(
              ColorMode.Dark to Token.Color.Rgba(
                  red = 229, green = 9, blue = 20, alpha = 255),
              ColorMode.Light to Token.Color.Rgba(
                  red = 229, green = 9, blue = 20, alpha = 255)),
          HawkinsTheme.Debug to mapOf(
              ColorMode.Dark to Token.Color.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 51),
              ColorMode.Light to Token.Color.Rgba(
                  red = 15, green = 240, blue = 15, alpha = 51))
      )
}
