package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInput
import com.netflix.hawkins.consumer.component.input.HawkinsInputSize
import com.netflix.hawkins.internal.input.HawkinsInputColors

/**
 * Lays out the slots of a Hawkins text field. The [container] is wrapped in a box that is
 * tagged as "Container" and bordered with the width and corner radius of the current
 * [LocalInputDimensions] and the border color from [colors].
 */
@Composable
internal fun HawkinsTextFieldImpl(
  interactionSource: InteractionSource,
  contentPadding: PaddingValues,
  colors: HawkinsInputColors,
  singleLine: Boolean,
  textField: @Composable () -> Unit,
  placeholder: (@Composable (Modifier) -> Unit)?,
  label: (@Composable () -> Unit)?,
  leadingIcon: (@Composable () -> Unit)?,
  trailingIcon: (@Composable () -> Unit)?,
  prefix: (@Composable () -> Unit)?,
  suffix: (@Composable () -> Unit)?,
  supportingText: (@Composable () -> Unit)?,
  animationProgress: Float,
  container: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  isError: Boolean = false,
) {
  // Dimensions and size are read from the composition locals here and passed down explicitly.
  // Without a provider, the border width and corner radius are zero.
  HawkinsTextFieldLayout(
    textField,
    label,
    placeholder,
    leadingIcon,
    trailingIcon,
    prefix,
    suffix,
    singleLine,
    animationProgress,
    {
      // The layout finds this box by its "Container" id. The border is drawn on the box rather
      // than by [container], and propagateMinConstraints makes the container fill the size the
      // layout measures for it.
      Box(
        modifier = Modifier
          .layoutId("Container")
          .border(
            LocalInputDimensions.current.borderWidth,
            colors.borderColor(enabled, isError, interactionSource).value,
            RoundedCornerShape(LocalInputDimensions.current.cornerRadius),
          ),
        propagateMinConstraints = true,
      ) {
        container()
      }
    },
    supportingText,
    contentPadding,
    LocalInputDimensions.current,
    LocalInputSize.current,
    modifier,
  )
}

/**
 * Overrides the [HawkinsInputSize] of the text field. Subcomponents can obtain this value using
 * [LocalInputSize.current].
 */
@Composable
internal fun ProvideHawkinsInputSize(
  size: HawkinsInputSize? = HawkinsInputSize.Standard,
  content: @Composable () -> Unit,
) {
  // Because size is nullable, an explicit null replaces the Standard default for everything in
  // [content].
  CompositionLocalProvider(
    LocalInputSize provides size,
    content = content,
  )
}

/**
 * Overrides the [HawkinsInput.Dimensions] of the text field. Subcomponents can obtain this value
 * using [LocalInputDimensions.current].
 */
@Composable
internal fun ProvideHawkinsInputDimensions(
  values: HawkinsInput.Dimensions,
  content: @Composable () -> Unit,
) {
  // Both locals are static, so providing a new value recomposes the whole [content] instead of
  // only the readers.
  CompositionLocalProvider(
    LocalInputDimensions provides values,
    content = content,
  )
}

/**
 * Composition local for the [HawkinsInput.Dimensions] of the parent input; all dimensions are zero
 * unless provided.
 */
private val LocalInputDimensions: ProvidableCompositionLocal<HawkinsInput.Dimensions> =
    staticCompositionLocalOf { defaultInputDimensions() }

/**
 * Composition local for the [HawkinsInputSize] of the parent input; defaults to
 * [HawkinsInputSize.Standard].
 */
private val LocalInputSize: ProvidableCompositionLocal<HawkinsInputSize?> =
  staticCompositionLocalOf { defaultInputSize() }

/**
 * This is used only when no [ProvideHawkinsInputSize] is above the reader.
 */
private fun defaultInputSize(): HawkinsInputSize = HawkinsInputSize.Standard

/**
 * All thirteen dimensions are zero; real values come only from [ProvideHawkinsInputDimensions].
 */
private fun defaultInputDimensions(): HawkinsInput.Dimensions = HawkinsInput.Dimensions(
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
  0.dp,
)
