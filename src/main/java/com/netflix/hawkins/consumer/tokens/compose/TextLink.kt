/*
 * Builds the theme's text-link token bundle during composition. It resolves six color tokens and
 * two typography tokens through the composer, wraps each set in its own value object, and then
 * nests both into HawkinsTheme.TextLink. No branch skips a lookup, so the composer sees the same
 * sequence of calls on every pass.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.A_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.TextLinkActiveColor
import com.netflix.hawkins.consumer.tokens.color.TextLinkColor
import com.netflix.hawkins.consumer.tokens.color.TextLinkHighColor
import com.netflix.hawkins.consumer.tokens.color.TextLinkOnActiveColor
import com.netflix.hawkins.consumer.tokens.color.TextLinkOnHighColor
import com.netflix.hawkins.consumer.tokens.color.TextLinkOnLinkColor
import com.netflix.hawkins.consumer.tokens.typography.TextLinkLargeTypography
import com.netflix.hawkins.consumer.tokens.typography.TextLinkTypography

public fun textLink(metrics: TokenScope, composer: Composer, i: Int): HawkinsTheme.TextLink
 {
  // Each lookup passes 0 as its last argument, not a value derived from i.
  val stateOf = TokenColors.color(TextLinkHighColor, composer, 0)
  val stateOf2 = TokenColors.color(TextLinkColor, composer, 0)
  val stateOf3 = TokenColors.color(TextLinkActiveColor, composer, 0)
  val stateOf4 = TokenColors.color(TextLinkOnHighColor, composer, 0)
  val stateOf5 = TokenColors.color(TextLinkOnLinkColor, composer, 0)
  val stateOf6 = TokenColors.color(TextLinkOnActiveColor, composer, 0)
  if (A_2.j()) {
      A_2.n(
          -49745008,
          i and 0xe,
          -1,
          "com.netflix.hawkins.consumer.tokens.compose.textLinkColors (TextLink.kt:43)",
      )
  }
  // All six colors are passed by position, so the order alone decides which token fills each slot:
  // high, link and active come first, then the three on-colors. Swapping two of them would still
  // compile.
  val colors = HawkinsTheme.TextLink.Colors(
    stateOf,
    stateOf2,
    stateOf3,
    stateOf4,
    stateOf5,
    stateOf6,
  )
  if (A_2.j()) {
      A_2.m()
  }
  // textStyle throws IllegalArgumentException when a token has no Base-theme values, so one
  // missing entry stops the whole bundle from being built.
  val stateOf8: TextStyle = textStyle(TextLinkTypography, composer, 0)
  val stateOf9: TextStyle = textStyle(TextLinkLargeTypography, composer, 0)
  if (A_2.j()) {
      A_2.n(
          -2117925674,
          i and 0xe,
          -1,
          "com.netflix.hawkins.consumer.tokens.compose.textLinkTypographies (TextLink.kt:57)",
      )
  }
  // The regular text-link style comes first and the large one second, also by position.
  val typographies = HawkinsTheme.TextLink.Typographies(
    stateOf8,
    stateOf9,
  )
  if (A_2.j()) {
      A_2.m()
  }
  if (A_2.j()) {
      A_2.n(
          385730396,
          i,
          -1,
          "com.netflix.hawkins.consumer.tokens.compose.textLink (TextLink.kt:29)",
      )
  }
  val textLink = HawkinsTheme.TextLink(
    colors,
    typographies,
  )
  if (A_2.j()) {
      A_2.m()
  }
  return textLink
}
