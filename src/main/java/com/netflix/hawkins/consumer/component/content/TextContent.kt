package com.netflix.hawkins.consumer.component.content

/**
 * Text content used to provide text specifications for Hawkins composables.
 */
sealed class TextContent {
  /**
   * Text together with its alignment.
   */
  data class Text(
    val text: String,
    val textAlignment: TextAlignment,
  ) : TextContent()

  /**
   * Text alignment for a [Text].
   * Allows the user to customize the alignment of the text.
   */
  enum class TextAlignment {
    /**
     * Declaration order sets the ordinals: Start is 0 and Center is 1.
     */
    Start,
    Center,
  }
}
