package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.component.icon.BlankIcon
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.icons.ErrorIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.SuccessIcon
import com.netflix.hawkins.consumer.icons.WarningIcon
import com.netflix.hawkins.theme.color.ValidationColors

/**
 * Represents the input field's validation state.
 *
 * @param message Optional message to display when validation is in this state.
 */
internal sealed class HawkinsInputValidation(val message: String?) {
  /**
   * Default validation state, indicating there is no validation applied.
   */
  class None : HawkinsInputValidation(null)

  /**
   * Error validation state, indicating there exists a validation error.
   *
   * @see HawkinsInputValidation
   * @param message Message to display when validation is in this error state.
   */
  class Error(message: String) : HawkinsInputValidation(message)

  /**
   * Warning validation state, indicating there exists a warning.
   *
   * @param message Message to display when validation is in this warning state.
   */
  class Warning(message: String) : HawkinsInputValidation(message)

  /**
   * Info validation state, indicating an additional informative message.
   *
   * @param message Message to display when validation is in this info state.
   */
  class Info(message: String) : HawkinsInputValidation(message)

  /**
   * Success validation state, indicating an valid input.
   */
  class Success : HawkinsInputValidation(null)

  /**
   * Helper composable to get the icon to display when validation is in this state.
   *
   * @param enabled controls the enabled state of this icon, false means disabled state.
   * @param active controls the active state of this icon, true means active state.
   * @param interactionSource the [MutableInteractionSource] used to resolve the icon color.
   * @param metrics [ValidationColors] for calculating appropriate colors.
   * @param modifier [Modifier] to be applied to the layout.
   */
  @Composable
  fun Icon(
    enabled: Boolean,
    active: Boolean,
    interactionSource: MutableInteractionSource,
    metrics: ValidationColors,
    modifier: Modifier = Modifier,
  ) = when (this) {
    is None -> BlankIcon(
      modifier = modifier,
      size = IconSize.Standard,
    )

    is Error ->
      Icon(
        painter = painterResource(HawkinsIcon.ErrorIcon().resourceId),
        contentDescription = null,
        modifier = modifier,
        tint = metrics.iconColor(
          enabled,
          active,
          interactionSource,
        ).value,
      )

    is Warning ->
      Icon(
        painter = painterResource(HawkinsIcon.WarningIcon().resourceId),
        contentDescription = null,
        modifier = modifier,
        tint = metrics.iconColor(
          enabled,
          active,
          interactionSource,
        ).value,
      )

    // No icon is shown for informative messages.
    is Info -> Unit

    is Success ->
      Icon(
        painter = painterResource(HawkinsIcon.SuccessIcon().resourceId),
        contentDescription = null,
        modifier = modifier,
        tint = metrics.iconColor(
          enabled,
          active,
          interactionSource,
        ).value,
      )

  }
  /**
   * Gives only the nested class's simple name, such as "Error" or "Warning", so the message never
   * appears in the string. None and Success are plain classes rather than data classes, so two
   * separate instances are not equal even though they hold no data.
   */
  override fun toString() = this::class.java.simpleName
}
