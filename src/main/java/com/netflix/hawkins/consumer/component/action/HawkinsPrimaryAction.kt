package com.netflix.hawkins.consumer.component.action

/**
 * A primary action.
 *
 * @param text The text to be used for the action.
 * @param branded Whether the action should be branded.
 * @param onClick The function to be used when the button is pressed
 *
 */
data class HawkinsPrimaryAction(
  val text: String,
  val branded: Boolean = false,
  val onClick: () -> Unit,
)
