/*
 * Builds themed buttons on top of the Material 3 Button. The public HawkinsButton overloads wrap
 * their arguments into ButtonLabel and ButtonContent values and pass them to BasicHawkinsButton.
 * BasicHawkinsButton maps the button type and size to colors, ripple, border and typography taken
 * from the HawkinsTheme.Button tokens. InternalHawkinsButton then picks padding for the size and
 * installs the ripple. It lays out an optional spinner over a row that holds a leading asset, the
 * label and a trailing asset. Asset draws either a theme icon sized for the button or caller
 * content tinted with the content color.
 */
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
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader as HawkinsLoadingIndicator
import com.netflix.hawkins.consumer.component.loader.HawkinsLoaderVariant as HawkinsLoadingIndicatorType
import com.netflix.hawkins.consumer.component.ripple.RippleColors as HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration as toRippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextAutoSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorMode as HawkinsColorScheme
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.Components
import com.netflix.hawkins.consumer.tokens.compose.button
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode as LocalHawkinsColorScheme
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsStyle

/**
 * Older overload that takes exactly one icon and places it before the label. It always uses the
 * default Components tokens and offers no loading or autoSize option, so loading keeps its false
 * default.
 */
@Deprecated(message = "Use `HawkinsButton` with `iconBefore: ButtonContent` parameter instead")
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
    // The icon is wrapped as ButtonContent.Icon in the leading slot and the trailing slot stays
    // empty, so the label is start-aligned rather than centred.
    BasicHawkinsButton(
        type = type,
        label = ButtonLabel.TextLabel(label),
        onClick = onClick,
        modifier = modifier,
        tokens = button(Components),
        size = size,
        iconBefore = ButtonContent.Icon(icon),
        iconAfter = null,
        enabled = enabled,
        source = source,
    )
}

/**
 * Text-only overload with no icon slots. Both asset slots are null, so the label is centred. The
 * autoSize flag travels inside the TextLabel and is read later when the text is composed.
 */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: HawkinsTheme.Button = button(Components),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false,
    autoSize: Boolean = false,
    source: MutableInteractionSource? = null,
) {
    BasicHawkinsButton(
        type = type,
        label = ButtonLabel.TextLabel(label, autoSize = autoSize),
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
    label: ButtonLabel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tokens: HawkinsTheme.Button = button(Components),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: ButtonContent? = null,
    iconAfter: ButtonContent? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    source: MutableInteractionSource? = null,
) {
    // Both vals are declared without values and assigned once in every branch of the when below.
    // Kotlin only accepts them if each HawkinsButtonType has a branch that assigns both, so any
    // type added later must get its own branch here.
    val colors: ButtonColors
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfacePrimary,
                contentColor = tokens.colors.foregroundPrimary,
                disabledContainerColor = tokens.colors.surfacePrimaryDisabled,
                disabledContentColor = tokens.colors.foregroundPrimaryDisabled,
            )
            // The ripple colour comes from the same token family as the container, so each type
            // has its own press feedback.
            ripple = HawkinsRipple(tokens.colors.surfacePrimaryRipple)
        }

        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceSecondary,
                contentColor = tokens.colors.foregroundSecondary,
                disabledContainerColor = tokens.colors.surfaceSecondaryDisabled,
                disabledContentColor = tokens.colors.foregroundSecondaryDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.surfaceSecondaryRipple)
        }

        // Tertiary passes surfaceTertiary as its disabled container colour too, so its background
        // looks the same when disabled and only the content colour changes.
        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceTertiary,
                contentColor = tokens.colors.foregroundTertiary,
                disabledContainerColor = tokens.colors.surfaceTertiary,
                disabledContentColor = tokens.colors.foregroundTertiaryDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.surfaceTertiaryRipple)
        }

        // Supplemental is the only type that also receives a border, built just below.
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceSupplemental,
                contentColor = tokens.colors.foregroundSupplemental,
                disabledContainerColor = tokens.colors.surfaceSupplementalDisabled,
                disabledContentColor = tokens.colors.foregroundSupplementalDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.surfaceSupplementalRipple)
        }

        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = tokens.colors.surfaceBrand,
                contentColor = tokens.colors.foregroundBrand,
                disabledContainerColor = tokens.colors.surfaceBrandDisabled,
                disabledContentColor = tokens.colors.foregroundBrandDisabled,
            )
            ripple = HawkinsRipple(tokens.colors.surfaceBrandRipple)
        }
    }

    // The border colour switches to the disabled token when the button is disabled or loading.
    // This matches the enabled = enabled && !loading that is later passed to Button, so the
    // outline and the fill change state together.
    val border =
        if (type == HawkinsButtonType.Supplemental) {
            BorderStroke(
                tokens.dimensions.borderWidth,
                if (enabled && !loading) tokens.colors.borderSupplemental else tokens.colors.borderSupplementalDisabled,
            )
        } else {
            null
        }

    // The text style follows the size: Small uses textSmall, Standard uses text and Large uses
    // textLarge.
    val typography = when (size) {
        HawkinsButtonSize.Small -> tokens.typographies.textSmall
        HawkinsButtonSize.Standard -> tokens.typographies.text
        HawkinsButtonSize.Large -> tokens.typographies.textLarge
    }

    // This flag is passed down only so the loading spinner can force the dark colour scheme on
    // brand buttons.
    val brand = type == HawkinsButtonType.Brand

    val dimensions = tokens.dimensions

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
    label: ButtonLabel,
    enabled: Boolean,
    dimensions: HawkinsTheme.Button.Dimensions,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    iconBefore: ButtonContent? = null,
    iconAfter: ButtonContent? = null,
    loading: Boolean = false,
    brand: Boolean = false,
) {
    val buttonDimensions = dimensions

    // Setting LocalMinimumInteractiveComponentSize to Dp.Unspecified stops Material from enlarging
    // the button to its minimum touch target, so height comes from the padding and content alone.
    // The ripple configuration built from the type's ripple colour applies to Button's press
    // indication.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides toRippleConfiguration(ripple),
    ) {
        // The top and bottom padding come as a pair per size and are destructured here. This keeps
        // the vertical and horizontal spacing of each size in step.
        val (topPadding, bottomPadding) = when (size) {
            HawkinsButtonSize.Small -> buttonDimensions.spaceTopSmall to buttonDimensions.spaceBottomSmall
            HawkinsButtonSize.Standard -> buttonDimensions.spaceTop to buttonDimensions.spaceBottom
            HawkinsButtonSize.Large -> buttonDimensions.spaceTopLarge to buttonDimensions.spaceBottomLarge
        }
        val horizontalPadding = when (size) {
            HawkinsButtonSize.Small -> buttonDimensions.spaceHorizontalSmall
            HawkinsButtonSize.Standard -> buttonDimensions.spaceHorizontal
            HawkinsButtonSize.Large -> buttonDimensions.spaceHorizontalLarge
        }
        // The spinner has only two sizes. Small uses Small's content size, while Standard and
        // Large both use Standard's content size.
        val spinnerSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.contentSize
        } else {
            HawkinsButtonSize.Standard.contentSize
        }

        // Button receives enabled = false while loading, so it does not fire clicks during that
        // time. When the caller supplies no interaction source, a remembered one is created so
        // that pressed and hover state survive recomposition.
        Button(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(minWidth = 1.dp)
                .hawkinsStyle(),
            enabled = enabled && !loading,
            shape = RoundedCornerShape(buttonDimensions.borderRadius),
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding,
            ),
            interactionSource = source ?: remember { MutableInteractionSource() },
        ) {
            // The Box stacks the spinner and the content row in the same centred space. This lets
            // the transparent row keep setting the button's size while the spinner shows.
            Box(contentAlignment = Alignment.Center) {
                if (loading) {
                    // Brand buttons always show the spinner in the dark scheme
                    val colorScheme = if (brand) {
                        HawkinsColorScheme.Dark
                    } else {
                        LocalHawkinsColorScheme.current
                    }
                    // The scheme override is scoped to the loader alone, so the label and icons
                    // keep the surrounding colour scheme.
                    CompositionLocalProvider(LocalHawkinsColorScheme provides colorScheme) {
                        HawkinsLoadingIndicator(
                            modifier = Modifier.size(spinnerSize),
                            variant = HawkinsLoadingIndicatorType.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                }
                // Kept invisible while loading so the button keeps its size
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .alpha(if (loading) 0f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(buttonDimensions.spaceBetweenIconText),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The leading asset is composed only when one is given. Without it,
                    // Arrangement.spacedBy adds no gap before the label.
                    if (iconBefore != null) {
                        Asset(
                            model = iconBefore,
                            size = size,
                            colors = colors,
                        )
                    }
                    // The label takes at most the width left after the assets, so a long label
                    // wraps instead of pushing the assets out of the button.
                    Box(modifier = Modifier.weight(1f, fill = false)) {
                        // A TextLabel is drawn with the button's own text styling, while a
                        // CustomLabel is left entirely to the caller.
                        when (label) {
                            is ButtonLabel.TextLabel -> {
                                // remember has no keys here, so the auto-size setting from the
                                // first composition is reused for the life of this call site. A
                                // later change to label.autoSize or to the font size does not
                                // rebuild it. When enabled, the font size of the chosen typography
                                // is what HawkinsTextAutoSize receives.
                                val textAutoSize = remember {
                                    if (label.autoSize) HawkinsTextAutoSize(typography.fontSize) else null
                                }
                                // The text colour depends only on enabled, not on loading, because
                                // the row is fully transparent while loading. Text is centred when
                                // neither asset is present and start-aligned beside an icon. It
                                // wraps to at most three lines and is then cut with an ellipsis.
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
                            is ButtonLabel.CustomLabel -> {
                                // Custom label content gets no colour, style or alignment from
                                // this code and must supply its own.
                                label.content()
                            }
                        }
                    }

                    // The trailing asset is composed after the label. Because the label Box uses
                    // weight with fill = false, this asset stays inside the button even when the
                    // text is long.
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
 * Draws one icon slot. Custom content is placed in a centred box of the size's contentSize, with
 * LocalContentColor set to the enabled content colour whatever the button's state. A theme icon is
 * drawn without a content description, so the label carries the button's meaning. The colors
 * argument is used only for custom content.
 */
@Composable
private fun Asset(
    model: ButtonContent,
    size: HawkinsButtonSize,
    colors: ButtonColors,
) {
    when (model) {
        is ButtonContent.Custom -> {
            Box(
                modifier = Modifier.size(size.contentSize),
                contentAlignment = Alignment.Center,
            ) {
                CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
                    model.content()
                }
            }
        }

        is ButtonContent.Icon -> {
            // Icons have only two sizes: Small buttons get the small icon, and both Standard and
            // Large get the standard icon.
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
