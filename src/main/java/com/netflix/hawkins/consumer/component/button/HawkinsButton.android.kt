package com.netflix.hawkins.consumer.component.button

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration
import com.netflix.hawkins.consumer.component.spinner.HawkinsLoadingIndicator
import com.netflix.hawkins.consumer.component.spinner.HawkinsLoadingIndicatorType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextAutoSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorMode as HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.border.ButtonBorderWidth
import com.netflix.hawkins.consumer.tokens.theme.HawkinsThemes
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode as LocalHawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.theme.current
import com.netflix.hawkins.consumer.tokens.theme.resolve
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsStyle

/**
 * This wraps the icon as iconBefore and always uses the current theme tokens. It offers no loading
 * or autoSize option.
 */
@Deprecated(message = "Use `HawkinsButton` with `iconBefore: HawkinsButtonAsset` parameter instead")
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    source: MutableInteractionSource? = null,
) {
    BasicHawkinsButton(
        type = type,
        label = HawkinsButtonLabel.Text(label),
        onClick = onClick,
        modifier = modifier,
        tokens = HawkinsThemes.current(),
        size = size,
        iconBefore = HawkinsButtonAsset.Icon(icon),
        iconAfter = null,
        enabled = enabled,
        source = source,
    )
}

/**
 * This overload shows a text label with no icons.
 */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: HawkinsTheme.Tokens = HawkinsThemes.current(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false,
    autoSize: Boolean = false,
    source: MutableInteractionSource? = null,
) {
    // The autoSize flag travels with the label text and is read once, when the label is first
    // composed.
    BasicHawkinsButton(
        type = type,
        label = HawkinsButtonLabel.Text(label, autoSize),
        onClick = onClick,
        modifier = modifier,
        tokens = tokens,
        size = size,
        iconBefore = null,
        iconAfter = null,
        enabled = enabled,
        loading = loading,
        source = source,
    )
}


/**
 * Pass in one of [HawkinsButtonType] to specify what
 * kind of the button you want.
 *
 * Pass in one of [HawkinsButtonSize] to specify the button size.
 *
 * Define the label like "Done" or "Click here"
 *
 * The meat of the button is the [onClick] function.
 *
 * If you want to set a fixed width you can do so with a [modifier]
 * like Modifier.width(300.dp).
 *
 * If you want to show an icon next to the label, pass
 * a [iconBefore] or [iconAfter] param
 *
 * If you want to mess with the internal text label or any other styling
 * implement this as a custom component.
 */

@Composable
private fun BasicHawkinsButton(
    type: HawkinsButtonType,
    label: HawkinsButtonLabel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: HawkinsTheme.Tokens = HawkinsThemes.current(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    source: MutableInteractionSource? = null,
) {
    // Both values are assigned in every branch of the exhaustive `when`. A new button type must
    // set both of them.
    val colors: ButtonColors
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.primaryBackground,
                contentColor = tokens.colors.primaryForeground,
                disabledContainerColor = tokens.colors.primaryBackgroundDisabled,
                disabledContentColor = tokens.colors.primaryForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.primaryRipple)
        }

        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.secondaryBackground,
                contentColor = tokens.colors.secondaryForeground,
                disabledContainerColor = tokens.colors.secondaryBackgroundDisabled,
                disabledContentColor = tokens.colors.secondaryForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.secondaryRipple)
        }

        // The disabled container reuses tertiaryBackground, so a disabled Tertiary button changes
        // only its content color.
        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.tertiaryBackground,
                contentColor = tokens.colors.tertiaryForeground,
                disabledContainerColor = tokens.colors.tertiaryBackground,
                disabledContentColor = tokens.colors.tertiaryForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.tertiaryRipple)
        }

        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.supplementalBackground,
                contentColor = tokens.colors.supplementalForeground,
                disabledContainerColor = tokens.colors.supplementalBackgroundDisabled,
                disabledContentColor = tokens.colors.supplementalForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.supplementalRipple)
        }

        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.brandBackground,
                contentColor = tokens.colors.brandForeground,
                disabledContainerColor = tokens.colors.brandBackgroundDisabled,
                disabledContentColor = tokens.colors.brandForegroundDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.brandRipple)
        }
    }

    // Only Supplemental buttons get a border. The border switches to its disabled color while
    // loading as well as when disabled.
    val border =
        if (type == HawkinsButtonType.Supplemental) {
            BorderStroke(
                tokens.buttonDimensions.borderWidth,
                if (enabled && !loading) tokens.colors.supplementalBorder else tokens.colors.supplementalBorderDisabled,
            )
        } else {
            null
        }

    val typography = when (size) {
        HawkinsButtonSize.Small -> tokens.typography.buttonSmall
        HawkinsButtonSize.Standard -> tokens.typography.buttonStandard
        HawkinsButtonSize.Large -> tokens.typography.buttonLarge
    }

    // This flag only affects the loading spinner's color scheme.
    val brand = type == HawkinsButtonType.Brand

    // Buttons built here always take their spacing from the theme tokens, including the theme's
    // border width.
    val dimensions = HawkinsButtonSpacing.Theme(tokens)

    InternalHawkinsButton(
        onClick = onClick,
        colors = colors,
        ripple = ripple,
        border = border,
        typography = typography,
        size = size,
        label = label,
        enabled = enabled,
        dimensions = dimensions,
        modifier = modifier,
        source = source,
        iconBefore = iconBefore,
        iconAfter = iconAfter,
        loading = loading,
        brand = brand,
    )
}

/** Implementation detail for the button api*/
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ComposeModifierReused")
@Composable
private fun InternalHawkinsButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: HawkinsRipple,
    border: BorderStroke?,
    typography: TextStyle,
    size: HawkinsButtonSize,
    label: HawkinsButtonLabel,
    enabled: Boolean,
    dimensions: HawkinsButtonSpacing,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    loading: Boolean = false,
    brand: Boolean = false,
) {
    // Both spacing sources are turned into one ButtonDimensions. The Tokens branch takes its
    // border width from ButtonBorderWidth.resolve(), not from the tokens.
    val buttonDimensions = when (dimensions) {
        is HawkinsButtonSpacing.Theme -> {
            val themeDimensions = dimensions.theme.buttonDimensions
            HawkinsTheme.Tokens.ButtonDimensions(
                smallHorizontalPadding = themeDimensions.smallHorizontalPadding,
                standardHorizontalPadding = themeDimensions.standardHorizontalPadding,
                largeHorizontalPadding = themeDimensions.largeHorizontalPadding,
                smallTopPadding = themeDimensions.smallTopPadding,
                smallBottomPadding = themeDimensions.smallBottomPadding,
                standardTopPadding = themeDimensions.standardTopPadding,
                standardBottomPadding = themeDimensions.standardBottomPadding,
                largeTopPadding = themeDimensions.largeTopPadding,
                largeBottomPadding = themeDimensions.largeBottomPadding,
                gap = themeDimensions.gap,
                cornerRadius = themeDimensions.cornerRadius,
                borderWidth = themeDimensions.borderWidth,
            )
        }

        is HawkinsButtonSpacing.Tokens -> {
            val button = dimensions.tokens.button
            HawkinsTheme.Tokens.ButtonDimensions(
                smallHorizontalPadding = button.smallHorizontalPadding,
                standardHorizontalPadding = button.standardHorizontalPadding,
                largeHorizontalPadding = button.largeHorizontalPadding,
                smallTopPadding = button.smallTopPadding,
                smallBottomPadding = button.smallBottomPadding,
                standardTopPadding = button.standardTopPadding,
                standardBottomPadding = button.standardBottomPadding,
                largeTopPadding = button.largeTopPadding,
                largeBottomPadding = button.largeBottomPadding,
                gap = button.gap,
                cornerRadius = button.cornerRadius,
                borderWidth = ButtonBorderWidth.resolve(),
            )
        }
    }

    // Turning off the minimum interactive size removes the Material3 touch-target padding, so the
    // button's size comes only from its content padding and content. The ripple configuration
    // replaces the Material ripple color with this button type's ripple color.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides toRippleConfiguration(ripple),
    ) {
        // Top and bottom padding are chosen separately per size, so they need not be equal.
        val (topPadding, bottomPadding) = when (size) {
            HawkinsButtonSize.Small -> buttonDimensions.smallTopPadding to buttonDimensions.smallBottomPadding
            HawkinsButtonSize.Standard -> buttonDimensions.standardTopPadding to buttonDimensions.standardBottomPadding
            HawkinsButtonSize.Large -> buttonDimensions.largeTopPadding to buttonDimensions.largeBottomPadding
        }
        val horizontalPadding = when (size) {
            HawkinsButtonSize.Small -> buttonDimensions.smallHorizontalPadding
            HawkinsButtonSize.Standard -> buttonDimensions.standardHorizontalPadding
            HawkinsButtonSize.Large -> buttonDimensions.largeHorizontalPadding
        }
        // Only Small gets a smaller spinner. Large uses the Standard asset size.
        val spinnerSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.assetSize
        } else {
            HawkinsButtonSize.Standard.assetSize
        }

        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = 1.dp)
                .hawkinsStyle(),
            enabled = enabled && !loading,
            shape = RoundedCornerShape(buttonDimensions.cornerRadius),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding,
            ),
            interactionSource = source,
        ) {
            // The spinner and the label row share this centered box, so the spinner sits over the
            // invisible label.
            Box(contentAlignment = Alignment.Center) {
                if (loading) {
                    // Brand buttons always show the spinner in the dark scheme
                    val colorScheme = if (brand) {
                        HawkinsColorScheme.Dark
                    } else {
                        LocalHawkinsColorScheme.current
                    }
                    CompositionLocalProvider(LocalHawkinsColorScheme provides colorScheme) {
                        // The stroke width is fixed at 2.dp for every button size.
                        HawkinsLoadingIndicator(
                            modifier = Modifier.size(spinnerSize),
                            type = HawkinsLoadingIndicatorType.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                }
                // Kept invisible while loading so the button keeps its size
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .alpha(if (loading) 0f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(buttonDimensions.gap),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (iconBefore != null) {
                        Asset(
                            model = iconBefore,
                            size = size,
                            colors = colors,
                        )
                    }
                    // The label takes all the width left after the assets. With a fixed width from
                    // the modifier, the assets stay at the edges and the label fills the gap.
                    Box(modifier = Modifier.weight(1f)) {
                        when (label) {
                            is HawkinsButtonLabel.Text -> {
                                // This has no keys, so it is computed on first composition only. A
                                // later change to label.autoSize or to the typography's font size
                                // is not picked up.
                                val textAutoSize = remember {
                                    if (label.autoSize) HawkinsTextAutoSize(typography.fontSize) else null
                                }
                                // Labels longer than three lines are cut off with an ellipsis.
                                HawkinsText(
                                    text = AnnotatedString(label.text),
                                    color = if (enabled) colors.contentColor else colors.disabledContentColor,
                                    style = typography,
                                    autoSize = textAutoSize,
                                    textAlign = if (iconAfter == null && iconBefore == null) {
                                        TextAlign.Center
                                    } else {
                                        TextAlign.Start
                                    },
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3,
                                )
                            }
                            is HawkinsButtonLabel.Content -> {
                                label.content()
                            }
                        }
                    }

                    if (iconAfter != null) {
                        Asset(
                            model = iconAfter,
                            size = size,
                            colors = colors,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one side asset. Icon assets are sized from the button size, and Content assets are boxed
 * to the asset size.
 */
@Composable
private fun Asset(
    model: HawkinsButtonAsset,
    size: HawkinsButtonSize,
    colors: ButtonColors,
) {
    when (model) {
        is HawkinsButtonAsset.Content -> {
            // Custom content is boxed to the size's asset size and centered, so it lines up with
            // built-in icons.
            Box(
                modifier = Modifier.size(size.assetSize),
                contentAlignment = Alignment.Center,
            ) {
                // Content assets always get the enabled content color, even when the button is
                // disabled or loading.
                CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
                    model.content()
                }
            }
        }

        is HawkinsButtonAsset.Icon -> {
            // Both Standard and Large buttons use the Standard icon size. Only Small shrinks the
            // icon.
            val iconSize = if (size == HawkinsButtonSize.Small) {
                HawkinsIconSize.Small
            } else {
                HawkinsIconSize.Standard
            }
            HawkinsIconView(
                icon = model.icon,
                contentDescription = null,
                size = iconSize,
            )
        }
    }
}
