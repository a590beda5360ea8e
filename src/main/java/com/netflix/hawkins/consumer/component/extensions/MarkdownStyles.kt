/*
 * Holds one fixed set of Compose text styles plus a span style, exposing each through
 * MarkdownStyleSet; only listItem may be null.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

class MarkdownStyles(
  override val heading: TextStyle,
  override val subheading: TextStyle,
  override val blockquote: TextStyle,
  override val code: TextStyle,
  override val link: TextStyle,
  override val paragraph: TextStyle,
  override val listItem: TextStyle?,
  override val spanStyle: SpanStyle,
) : MarkdownStyleSet
