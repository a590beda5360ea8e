/*
 * Renders a labelled, multi-line text input by passing theme-derived dimensions, colors and
 * typography into the shared HawkinsTextField. On each composition it works out the error state,
 * the counter text and the line limits from its arguments. It then builds optional trailing-icon
 * and supporting-text slots before handing everything to the field. Focus and emptiness drive an
 * animated fraction that blends the label between its resting and floating typography. One
 * interactionSource is shared by the field and by every color lookup, so focus changes restyle the
 * label, the indicator and the counter together.
 */
package com.netflix.hawkins.consumer.component.input

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.maxTextLength
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIconResources
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.inputTextArea
import com.netflix.hawkins.core.hawkinsComponent
import com.netflix.hawkins.core.textfield.HawkinsTextField

/**
 * The default errorMessage is a Message with a blank text, which shows no error row and leaves
 * isError false, so only an Error value switches the field into its error styling.
 */
@SuppressLint("ComposableLambdaParameterNaming")
@Composable
fun HawkinsInputTextArea(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lines: TextAreaLines = TextAreaLines.Fixed(),
    helperText: String? = null,
    errorMessage: InputErrorState = InputErrorState.Message(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: HawkinsTheme.InputTextArea = HawkinsTokens.inputTextArea(),
    maxLength: Int? = null,
) {
    // isError is recomputed on every composition, so later changes to errorMessage update it.
    val isError = errorMessage is InputErrorState.Error
    // Dimensions and colors each come from a fresh InputStyle.TextArea wrapping the same theme,
    // and colors also take errorMessage so its variant can affect the palette.
    val dimensions = InputStyle.TextArea(theme).dimensions()
    val colors = inputColors(InputStyle.TextArea(theme), errorMessage)
    // The counter is drawn only when this is non-null, and its description, when present, replaces
    // the visible text for accessibility.
    val counterText = characterCount(value, maxLength)
    val counterDescription = characterCountDescription(value, maxLength)

    // The label rests at its large style only while the field is unfocused and empty.
    val labelProgress by animateFloatAsState(
        if (!interactionSource.collectIsFocusedAsState().value && value.isBlank()) 0f else 1f,
        label = "",
    )

    // The caller's modifier comes first in the chain, and the semantics block reports a maximum
    // length only when maxLength is given; otherwise the node carries no length limit.
    val fieldModifier = modifier
        .hawkinsComponent()
        .semantics {
            if (maxLength != null) {
                maxTextLength = maxLength
            }
        }

    // The trailing slot is filled only for a disabled field, showing a decorative icon with no
    // content description, tinted by the same indicator color as the error text.
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            Box {
                Icon(
                    painterResource(HawkinsIconResources.disabledIcon),
                    null,
                    tint = colors.indicatorColor(enabled, isError, interactionSource).value,
                )
            }
        }
    } else {
        null
    }

    // Because && binds tighter than ||, a non-null helperText shows the slot even when the field
    // is disabled. For example, with enabled false and helperText "Hint", only the helper line
    // appears, because the error row and the counter each check enabled again.
    val supportingText: (@Composable () -> Unit)? =
        if (enabled && (errorMessage.message.isNotBlank() || maxLength != null) || helperText != null) {
            {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the helper and error column all the width left over after
                    // the counter, which keeps its intrinsic width on the right.
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(dimensions.spacing),
                    ) {
                        helperText?.let {
                            HawkinsText(it, theme.colors.helperText, theme.typographies.supporting)
                        }

                        // The error row needs a non-blank message and an enabled field, so a
                        // disabled field hides errors even when errorMessage is an Error.
                        if (errorMessage.message.isNotBlank() && enabled) {
                            Row(verticalAlignment = Alignment.Top) {
                                // A plain message is shown without a status icon.
                                if (errorMessage !is InputErrorState.Message) {
                                    errorMessage.StatusIcon(
                                        enabled,
                                        isError,
                                        interactionSource,
                                        colors,
                                        Modifier
                                            .padding(vertical = dimensions.iconVerticalPadding)
                                            .padding(end = dimensions.iconEndPadding)
                                            .size(16.dp),
                                    )
                                }
                                HawkinsText(
                                    errorMessage.message,
                                    colors.indicatorColor(enabled, isError, interactionSource).value,
                                    theme.typographies.supporting,
                                )
                            }
                        }
                    }

                    // A counter with a null maxLength is drawn only if characterCount still
                    // returns text, and it is hidden whenever the field is disabled.
                    if (counterText != null && enabled) {
                        HawkinsText(
                            counterText,
                            colors.labelColor(enabled, isError, interactionSource).value,
                            theme.typographies.supporting,
                            Modifier
                                .align(Alignment.Top)
                                .width(IntrinsicSize.Max)
                                .semantics {
                                    // contentDescription is set only when a description exists;
                                    // otherwise screen readers read the visible counter text.
                                    if (counterDescription != null) {
                                        contentDescription = counterDescription
                                    }
                                },
                        )
                    }
                }
            }
        } else {
            null
        }

    val textStyle = theme.typographies.input
    // Line settings come from one TextAreaLines value. Fixed(3) gives min 3, max 3 and multi-line.
    // Range(minLines 2, maxLines null) gives min 2, max Int.MAX_VALUE and not single-line, so the
    // field can keep growing. Either form with a maximum of 1 turns on singleLine.
    val singleLine = when (lines) {
        is TextAreaLines.Fixed -> lines.count == 1
        is TextAreaLines.Range -> lines.maxLines == 1
    }
    val minLines = when (lines) {
        is TextAreaLines.Fixed -> lines.count
        is TextAreaLines.Range -> lines.minLines
    }
    val maxLines = when (lines) {
        is TextAreaLines.Fixed -> lines.count
        is TextAreaLines.Range -> lines.maxLines ?: Int.MAX_VALUE
    }

    // Prefix and suffix are always null, and the type is always Standard, so this text area never
    // shows affixes whatever the theme provides.
    HawkinsTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        type = InputType.Standard,
        dimensions = dimensions,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = textStyle,
        label = {
            val labelStyle = lerp(
                theme.typographies.labelResting,
                theme.typographies.labelFloating,
                labelProgress,
            )
            Text(
                label,
                Modifier.fillMaxWidth(),
                color = colors.labelColor(enabled, isError, interactionSource).value,
                style = labelStyle,
            )
        },
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        colors = colors,
    )
}
