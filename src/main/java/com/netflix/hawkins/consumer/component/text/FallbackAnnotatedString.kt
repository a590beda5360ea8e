package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

/**
 * Returns the provided [text] unchanged.
 *
 * @param text The annotated string to be returned.
 */
@Composable
public fun fallbackAnnotatedString(
  text: AnnotatedString,
): AnnotatedString {
  // The local context is read but not needed for the result.
  LocalContext.current
  // The same instance is returned, with no copy made.
  return text
}

/**
 * Wraps the provided [string] in an [AnnotatedString].
 *
 * @param string The string to be wrapped.
 */
@Composable
public fun fallbackAnnotatedString(
  string: String,
): AnnotatedString {
  // The local context is read but not needed for the result.
  LocalContext.current
  // The result carries no span styles or annotations.
  return AnnotatedString(text = string)
}
