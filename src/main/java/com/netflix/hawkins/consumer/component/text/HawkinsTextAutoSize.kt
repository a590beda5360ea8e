package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.modifiers.TextAutoSizeLayoutScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.netflix.hawkins.consumer.component.button.DefaultMinFontSize

/**
 * Helper class that automatically adjusts the text size based on the available space.
 *
 * @param initialFontSize The initial font size for this text.
 * @param minFontSize The minimum font size that this text should be scaled down to.
 */
public class HawkinsTextAutoSize public constructor(
  private val initialFontSize: TextUnit,
  private val minFontSize: TextUnit = DefaultMinFontSize,
) : TextAutoSize {
  /**
   * Scales the text size down until the text fits on a single line or the minimum font size is reached.
   */
  override fun TextAutoSizeLayoutScope.getFontSize(
    maxSize: Constraints,
    text: AnnotatedString,
  ): TextUnit {
    var size = initialFontSize
    var shouldContinue = true

    // Each step lays the text out once and shrinks it by 1 sp. For example, starting at 20 sp with
    // a 12 sp minimum, text that still wraps at 12 sp is measured 9 times and leaves size at 11
    // sp.
    while (size >= minFontSize && shouldContinue) {
      val textMeasurer = performLayout(maxSize, text, size)
      if (textMeasurer.lineCount > 1) {
        size = (size.value - 1f).sp
      } else {
        shouldContinue = false
      }
    }

    // If nothing fit on one line, size has dropped one step below the minimum, so the minimum is
    // returned instead. This also covers an initial size below the minimum, where no layout runs.
    return if (shouldContinue) {
      minFontSize
    } else {
      size
    }
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HawkinsTextAutoSize) return false

    if (initialFontSize != other.initialFontSize) return false
    if (minFontSize != other.minFontSize) return false

    return true
  }

  /**
   * Uses the same two fields as equals, so equal instances hash alike.
   */
  override fun hashCode(): Int {
    var result = initialFontSize.hashCode()
    result = 31 * result + minFontSize.hashCode()
    return result
  }

  override fun toString(): String {
    return "HawkinsTextAutoSize(" +
      "initialFontSize=${initialFontSize}, "+
      "minFontSize=${minFontSize}" +
      ")"
  }

  public companion object
}
