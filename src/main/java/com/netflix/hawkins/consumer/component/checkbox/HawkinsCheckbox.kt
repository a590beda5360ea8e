/*
 * Draws a themed Material 3 checkbox, either alone or as a labeled row with optional supporting
 * content and an error line. All content sits inside a composition local that provides a ripple
 * configuration built from the theme's ripple color. checkboxColors turns theme tokens into
 * CheckboxColors and swaps in error colors when the label carries an error message. In the labeled
 * form the Row owns toggling, the checkbox role and the error semantics, while the inner Checkbox
 * only draws state. The same interaction source is passed to both the row and the inner Checkbox.
 */
package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.link.HawkinsLink
import com.netflix.hawkins.consumer.component.ripple.RippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.Alert
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.checkbox
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsDefaults

/**
 * Size of the checkbox.
 */
private val CheckboxSize = 44.dp

/**
 * A Compose wrapper for the Hawkins Checkbox component.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun HawkinsCheckbox(
    checked: Boolean,
    label: CheckboxLabel?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    theme: HawkinsTheme.Checkbox = HawkinsTokens.checkbox(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The provided ripple configuration covers both branches, including the ripple() indication on
    // the labeled row.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration(RippleStyle(theme.colors.rippleColor))
    ) {
        // Renders either a standalone checkbox or a labeled row.
        if (label == null) {
            // Without a label the Material Checkbox handles its own clicks; a null onCheckedChange
            // leaves it display-only, and its size is fixed at CheckboxSize.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier.hawkinsDefaults().size(CheckboxSize),
                enabled = enabled,
                colors = checkboxColors(theme),
                interactionSource = interactionSource
            )
        } else {
            // This is true whenever an error message exists, even when disabled; a disabled
            // checkbox still draws with the disabled colors, so the error colors only show while
            // enabled.
            val hasError = label.errorMessage != null
            // If onCheckedChange is null the row stays focusable and ripples with the checkbox
            // role, but toggling it changes nothing.
            Row(
                // The whole row toggles the checkbox
                modifier = modifier
                    .hawkinsDefaults()
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Checkbox,
                        onValueChange = { onCheckedChange?.invoke(it) }
                    )
                    .semantics {
                        // Copying the property to a local lets the null check narrow its type for
                        // error(); the error is exposed only while enabled, which matches the
                        // visible error line below.
                        val errorMessage = label.errorMessage
                        if (errorMessage != null && enabled) {
                            error(errorMessage)
                        }
                    }
            ) {
                // Passing a null callback keeps this Checkbox from handling clicks itself, so a
                // tap toggles once, through the row only.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null, // Click handled by the row
                    modifier = Modifier.size(CheckboxSize),
                    enabled = enabled,
                    colors = checkboxColors(theme, hasError),
                    interactionSource = interactionSource
                )

                // The spacing token separates the label, any supporting content and the error
                // line.
                Column(
                    verticalArrangement = Arrangement.spacedBy(theme.dimensions.textSpacing)
                ) {
                    // The label color follows the enabled flag, for example disabledLabelColor
                    // when enabled is false.
                    HawkinsText(
                        label.text,
                        if (enabled) theme.colors.labelColor else theme.colors.disabledLabelColor,
                        theme.typographies.labelStyle,
                        Modifier.padding(top = theme.dimensions.labelTopPadding)
                    )

                    if (label.supportingContent != null) {
                        // Because supportingContent is one of two cases, it is either a single
                        // description text or a list of links.
                        when (label.supportingContent) {
                            is CheckboxSupportingContent.Description -> {
                                HawkinsText(
                                    label.supportingContent.text,
                                    if (enabled) theme.colors.descriptionColor else theme.colors.disabledDescriptionColor,
                                    theme.typographies.descriptionStyle,
                                    Modifier
                                )
                            }
                            is CheckboxSupportingContent.Links -> {
                                // Links are drawn in list order, each with the content's shared
                                // style and the row's enabled flag; an empty list draws nothing.
                                for (link in label.supportingContent.links) {
                                    HawkinsLink(
                                        link.text,
                                        link.onClick,
                                        Modifier,
                                        style = label.supportingContent.style,
                                        enabled = enabled
                                    )
                                }
                            }
                        }
                    }

                    // This uses the same condition as the row semantics, so a disabled checkbox
                    // shows no error text even when a message is set.
                    if (label.errorMessage != null && enabled) {
                        Row {
                            if (hasError) {
                                Icon(
                                    painter = painterResource(HawkinsIcon.Alert.drawableRes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = theme.dimensions.errorIconSpacing)
                                        .size(16.dp),
                                    tint = theme.colors.errorColor
                                )
                            }
                            // Clearing this text's semantics stops screen readers from announcing
                            // the message a second time, since the row's error semantics already
                            // carry it.
                            HawkinsText(
                                label.errorMessage,
                                theme.colors.errorColor,
                                theme.typographies.descriptionStyle,
                                // The row already exposes the error to accessibility
                                Modifier.clearAndSetSemantics { contentDescription = "" }
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Maps Hawkins color tokens to M3 [CheckboxColors]. */
@Composable
private fun checkboxColors(theme: HawkinsTheme.Checkbox, hasError: Boolean = false): CheckboxColors {
    // Only the checked and unchecked colors switch to error tokens; the checkmark and disabled
    // colors stay the same, so with hasError true and enabled false the box still uses
    // disabledCheckedColor.
    return CheckboxDefaults.colors(
        checkedColor = if (hasError) theme.colors.errorColor else theme.colors.checkedColor,
        uncheckedColor = if (hasError) theme.colors.uncheckedErrorColor else theme.colors.uncheckedColor,
        checkmarkColor = theme.colors.checkmarkColor,
        disabledCheckedColor = theme.colors.disabledCheckedColor,
        disabledUncheckedColor = theme.colors.disabledUncheckedColor
    )
}
