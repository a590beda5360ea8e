package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.text.TextContent

/**
 * The data model of the text content of a checkbox.
 *
 * @property label The checkbox's label.
 * @property description The checkbox's optional description. Any [TextDescription] type can be
 * used.
 * @property errorMessage The checkbox's optional error message.
 */
data class HawkinsCheckboxText(
  val label: TextContent,
  val description: TextDescription? = null,
  val errorMessage: String? = null,
)
