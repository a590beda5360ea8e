/*
 * Draws a tappable, selectable chip whose colours, paddings, corner radii and text style all come
 * from a chip token set. InternalHawkinsChip resolves the colours for the enabled/selected state
 * and picks a size layout. It also decides whether the chip is icon-only, then wraps everything in
 * a Material3 Surface with a custom ripple and no minimum touch-target padding. renderChipContent
 * then lays out an optional leading icon or pictogram, an optional label and an optional trailing
 * icon in one row, adding a border when asked.
 */
package com.netflix.hawkins.consumer.component.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.ripple.RippleSpec
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.CloseIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ComponentTokens
import com.netflix.hawkins.consumer.tokens.compose.chip
import com.netflix.hawkins.consumer.tokens.compose.dimensionValue
import com.netflix.hawkins.consumer.tokens.dimension.IconOnlyChipRadius
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsStyle
import com.netflix.nfgsdk.R
import n.v_2

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InternalHawkinsChip(
    onClick:       () -> Unit,
    modifier:      Modifier            = Modifier,
    metrics:       HawkinsTheme.Chip   = ComponentTokens.chip(),
    chipSize:      ChipSize            = ChipSize.Standard,
    borderStyle:   ChipBorder          = ChipBorder.Borderless,
    isEnabled:     Boolean             = true,
    isSelected:    Boolean             = false,
    iconType:      ChipLeading?        = null,
    icon:          HawkinsIcon?        = null,
    label:         String?             = null,
) {
    // Four distinct colour pairs exist: enabled and selected, enabled only, selected but disabled,
    // and the final branch for disabled and unselected. Enabled is checked first, so a disabled
    // selected chip gets the plain selected pair, not the enabledSelected one.
    val (containerColor, contentColor) = when {
        isEnabled && isSelected -> metrics.colors.enabledSelectedContainer to metrics.colors.enabledSelectedContent
        isEnabled -> metrics.colors.enabledContainer to metrics.colors.enabledContent
        isSelected -> metrics.colors.selectedContainer to metrics.colors.selectedContent
        else -> metrics.colors.container to metrics.colors.content
    }
    // Both colours animate over 150 ms, so toggling isSelected fades foreground and background
    // instead of switching them. Reading .value later makes the chip recompose on each animation
    // frame.
    val animatedContent = animateColorAsState(
        contentColor,
        tween(150, easing = v_2.e()),
        label = "Selected state fade in foreground",
    )
    // Each size bundles its own paddings, icon size, pictogram size, corner shape and label style;
    // the integer is later turned into dp as layout.height.
    val layout = when (chipSize) {
        ChipSize.Small -> ChipLayout(
            32,
            metrics.dimensions.smallHorizontalPadding,
            metrics.dimensions.smallTopPadding,
            metrics.dimensions.smallBottomPadding,
            HawkinsIconSize.Small,
            21.dp,
            RoundedCornerShape(
                metrics.dimensions.smallTopStartRadius,
                metrics.dimensions.smallTopEndRadius,
                metrics.dimensions.smallBottomEndRadius,
                metrics.dimensions.smallBottomStartRadius,
            ),
            metrics.typography.smallLabel,
        )
        ChipSize.Standard -> ChipLayout(
            40,
            metrics.dimensions.standardHorizontalPadding,
            metrics.dimensions.standardTopPadding,
            metrics.dimensions.standardBottomPadding,
            HawkinsIconSize.Standard,
            24.dp,
            RoundedCornerShape(
                metrics.dimensions.standardTopStartRadius,
                metrics.dimensions.standardTopEndRadius,
                metrics.dimensions.standardBottomEndRadius,
                metrics.dimensions.standardBottomStartRadius,
            ),
            metrics.typography.standardLabel,
        )
    }
    val animatedContainer = animateColorAsState(
        containerColor,
        tween(150, easing = v_2.e()),
        label = "Selected state fade in background",
    )
    // Icon-only when there is no label and at most one icon.
    val iconOnly = iconType == null && label == null && icon == null ||
        iconType != null && label == null && icon == null ||
        iconType == null && label == null
    val rippleSpec = RippleSpec(metrics.colors.ripple)
    val borderColor = if (isEnabled) metrics.colors.enabledBorder else metrics.colors.border
    // Icon-only chips switch to one uniform corner radius from the icon-only token, replacing the
    // four per-corner radii of the size layout.
    val shape = if (iconOnly) {
        RoundedCornerShape(dimensionValue(IconOnlyChipRadius))
    } else {
        layout.shape
    }
    // An icon-only chip is forced to an exact square of layout.height, while a chip with a label
    // only gets it as a minimum height and can widen with its content.
    val sizedModifier = if (iconOnly) {
        modifier.hawkinsStyle().size(layout.height.dp)
    } else {
        modifier.hawkinsStyle().defaultMinSize(minHeight = layout.height.dp)
    }
    val chipModifier = sizedModifier.semantics { role = Role.b.c() }
    // Providing Dp.Unspecified turns off Material3's minimum interactive size, so the Surface
    // keeps the chip's own height instead of being padded out to a larger touch target.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(rippleSpec),
    ) {
        // This Surface overload takes selected and onClick, so the whole chip is one clickable,
        // selectable target whose ripple comes from the configuration provided above.
        Surface(
            selected = isSelected,
            onClick  = onClick,
            modifier = chipModifier,
            shape    = shape,
            color    = animatedContainer.value,
        ) {
            renderChipContent(
                borderStyle, borderColor, shape, isSelected, iconOnly, layout,
                iconType, icon, label, metrics, animatedContent.value,
            )
        }
    }
}

/**
 * Lays out the chip's inside as one row: leading content first, then the label, then the trailing
 * icon, with itemSpacing between the children that are present.
 */
@Composable
private fun renderChipContent(
    borderStyle:   ChipBorder,
    borderColor:   Color,
    shape:         RoundedCornerShape,
    isSelected:    Boolean,
    iconOnly:      Boolean,
    layout:        ChipLayout,
    iconType:      ChipLeading?,
    icon:          HawkinsIcon?,
    label:         String?,
    metrics:       HawkinsTheme.Chip,
    contentColor:  Color,
    modifier:      Modifier = Modifier,
) {
    val horizontalArrangement = Arrangement.spacedBy(metrics.dimensions.itemSpacing)
    val borderWidth = metrics.dimensions.borderWidth
    // The border goes on the inner Row, not the Surface, and is drawn only for the Border style
    // while unselected, so a selected chip relies on its container colour alone.
    val borderModifier = when (borderStyle) {
        ChipBorder.Borderless -> modifier
        ChipBorder.Border -> if (isSelected) {
            modifier
        } else {
            modifier.border(BorderStroke(borderWidth, borderColor), shape)
        }
    }
    // Icon-only content gets no horizontal padding, so the centred icon sits in the middle of the
    // square chip.
    val contentPadding = if (iconOnly) {
        PaddingValues(top = layout.topPadding, bottom = layout.bottomPadding)
    } else {
        PaddingValues(layout.horizontalPadding, layout.topPadding, layout.horizontalPadding, layout.bottomPadding)
    }

    // The border is applied before padding, so it traces the row's outer edge and the padding sits
    // inside it.
    Row(
        modifier              = borderModifier.padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        // The cast is only reached from the ChipLeading.Icon branch below, so iconType always has
        // that type when this helper runs.
        @Composable
        fun Icon(modifier: Modifier = Modifier) {
            HawkinsIconView((iconType as ChipLeading.Icon).icon, null, modifier, layout.iconSize, contentColor)
        }

        // Same pattern as Icon for pictograms; the extra 4.dp vertical padding applies only to
        // icon-only chips.
        @Composable
        fun Pictogram(modifier: Modifier) {
            Image(
                painterResource((iconType as ChipLeading.Pictogram).drawableRes),
                null,
                modifier.padding(vertical = if (iconOnly) 4.dp else 0.dp),
            )
        }

        // With no label the leading item fills the chip and is centred in it; with a label it sits
        // inline before the text.
        when (iconType) {
            is ChipLeading.Icon -> {
                if (label == null) {
                    Box(Modifier.fillMaxSize()) {
                        Icon(Modifier.align(Alignment.Center))
                    }
                } else {
                    Icon()
                }
            }
            is ChipLeading.Pictogram -> {
                if (label == null) {
                    Box(Modifier.fillMaxSize()) {
                        Pictogram(Modifier.align(Alignment.Center))
                    }
                } else {
                    // With a label the pictogram is fixed to the layout's pictogram size so it
                    // lines up with the text height.
                    Pictogram(Modifier.size(layout.pictogramSize))
                }
            }
            else -> {
                // Without any content the chip shows a close icon.
                if (iconType == null && label == null && icon == null) {
                    // The close icon always uses the small icon size and is the only element here
                    // given a spoken description, taken from a string resource.
                    Box(Modifier.fillMaxSize()) {
                        HawkinsIconView(
                            CloseIcon,
                            stringResource(R.string.accessibility_close_button),
                            Modifier.align(Alignment.Center),
                            HawkinsIconSize.Small,
                            contentColor,
                        )
                    }
                }
            }
        }
        if (label != null) {
            // The label is centred vertically in the row, and its colour follows the animated
            // content colour.
            Column(Modifier.align(Alignment.CenterVertically)) {
                HawkinsText(label, contentColor, layout.textStyle)
            }
        }
        if (icon != null) {
            // The trailing icon uses the icon's own contentDescription, unlike the leading icon,
            // which passes none.
            HawkinsIconView(icon, icon.contentDescription, Modifier, layout.iconSize, contentColor)
        }
    }
}
