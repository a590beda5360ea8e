package com.netflix.hawkins.consumer.component.action

/**
 * A secondary action.
 *
 * @param text The text to be used for the action.
 * @param onClick The function to be used when the button is pressed
 */
data class HawkinsSecondaryAction(
  val text: String,
  val onClick: () -> Unit,
)
