/*
 * Builds a MarkdownStyleSet from Hawkins typography tokens inside composition. hawkinsStyles takes
 * token-based text styles and a span style, then packs them into a MarkdownStyles instance. The
 * span style's default color comes from resolving the required linkColor against the given
 * palette, so a link type must always be passed even when every other default is kept.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.component.link.LinkType
import com.netflix.hawkins.consumer.component.link.resolveLinkColor
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.palette
import com.netflix.hawkins.consumer.tokens.compose.textStyle
import com.netflix.hawkins.consumer.tokens.typography.BlockquoteToken
import com.netflix.hawkins.consumer.tokens.typography.CodeToken
import com.netflix.hawkins.consumer.tokens.typography.HeadingToken
import com.netflix.hawkins.consumer.tokens.typography.LinkToken
import com.netflix.hawkins.consumer.tokens.typography.ParagraphToken
import com.netflix.hawkins.consumer.tokens.typography.SubheadingToken

object MarkdownDefaults {

  /**
   * Creates a [MarkdownStyleSet] with the Hawkins styles.
   *
   * @param linkColor The link type whose color, resolved against [typography], is applied to
   *   the link text.
   */
  @Composable
  fun hawkinsStyles(
    typography: HawkinsTheme.Palette = HawkinsTokens.palette,
    linkColor: LinkType,
    baseStyle: TextStyle = HeadingToken.textStyle,
    headings: TextStyle = SubheadingToken.textStyle,
    emphasis: TextStyle = BlockquoteToken.textStyle,
    strong: TextStyle = CodeToken.textStyle,
    lists: TextStyle = LinkToken.textStyle,
    background: TextStyle = ParagraphToken.textStyle,
    backgroundComponents: SpanStyle =
      SpanStyle(
        color = resolveLinkColor(linkColor, typography),
        textDecoration = TextDecoration.b.d(),
      ),
  ): MarkdownStyleSet {
    // Slots are filled by this code, not by parameter names: baseStyle goes to heading, headings
    // to subheading, emphasis to blockquote, strong to code, lists to link and background to
    // paragraph; listItem is always null here.
    return MarkdownStyles(
      heading = baseStyle,
      subheading = headings,
      blockquote = emphasis,
      code = strong,
      link = lists,
      paragraph = background,
      listItem = null,
      spanStyle = backgroundComponents,
    )
  }
}
