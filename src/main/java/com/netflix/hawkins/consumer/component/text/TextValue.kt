package com.netflix.hawkins.consumer.component.text

import androidx.compose.ui.text.AnnotatedString

/**
 * Representation of various types of input for text to be carried out in Hawkins components.
 */
sealed class TextValue {
  /**
   * String input for plain text.
   */
  internal data class Plain(val string: String) : TextValue()

  /**
   * String input for formatted text which accepts markdown.
   */
  internal data class Formatted(val markdown: String) : TextValue()

  /**
   * AnnotatedString input for text.
   */
  internal data class Annotated(val annotatedString: AnnotatedString) : TextValue()
}
