/*
 * Gives the button code its color and corner names as extensions on the button token set. Each
 * getter reads one token on every access, so nothing is cached. ButtonContentLambda draws an icon
 * button's content. It picks the icon size from the button size, or centers custom content in a
 * box fixed to that size's content size.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.icons.IconSize
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

// The names that HawkinsButtonIcon reads from its theme, on the button token set (HawkinsTheme.Button):
// a type's background is its surface, its content and text are its foreground.
internal val HawkinsTheme.Button.Colors.buttonPrimaryBackground: Color get() = surfacePrimary
/**
 * A disabled name reads the matching Disabled token of the same group; for example, Primary
 * disabled background is surfacePrimaryDisabled.
 */
internal val HawkinsTheme.Button.Colors.buttonPrimaryBackgroundDisabled: Color get() = surfacePrimaryDisabled
/**
 * Content and Text of one type read the same foreground token, so a theme change to that token
 * moves both together.
 */
internal val HawkinsTheme.Button.Colors.buttonPrimaryContent: Color get() = foregroundPrimary
internal val HawkinsTheme.Button.Colors.buttonPrimaryContentDisabled: Color get() = foregroundPrimaryDisabled
/**
 * Same token as buttonPrimaryContent.
 */
internal val HawkinsTheme.Button.Colors.buttonPrimaryText: Color get() = foregroundPrimary
internal val HawkinsTheme.Button.Colors.buttonSecondaryBackground: Color get() = surfaceSecondary
internal val HawkinsTheme.Button.Colors.buttonSecondaryBackgroundDisabled: Color get() = surfaceSecondaryDisabled
internal val HawkinsTheme.Button.Colors.buttonSecondaryContent: Color get() = foregroundSecondary
internal val HawkinsTheme.Button.Colors.buttonSecondaryContentDisabled: Color get() = foregroundSecondaryDisabled
internal val HawkinsTheme.Button.Colors.buttonSecondaryText: Color get() = foregroundSecondary
/**
 * Tertiary has background, content, disabled content and text names here, but no disabled
 * background.
 */
internal val HawkinsTheme.Button.Colors.buttonTertiaryBackground: Color get() = surfaceTertiary
internal val HawkinsTheme.Button.Colors.buttonTertiaryContent: Color get() = foregroundTertiary
internal val HawkinsTheme.Button.Colors.buttonTertiaryContentDisabled: Color get() = foregroundTertiaryDisabled
internal val HawkinsTheme.Button.Colors.buttonTertiaryText: Color get() = foregroundTertiary
/**
 * Supplemental has all five names, like Primary and Secondary.
 */
internal val HawkinsTheme.Button.Colors.buttonSupplementalBackground: Color get() = surfaceSupplemental
internal val HawkinsTheme.Button.Colors.buttonSupplementalBackgroundDisabled: Color get() = surfaceSupplementalDisabled
internal val HawkinsTheme.Button.Colors.buttonSupplementalContent: Color get() = foregroundSupplemental
internal val HawkinsTheme.Button.Colors.buttonSupplementalContentDisabled: Color get() = foregroundSupplementalDisabled
internal val HawkinsTheme.Button.Colors.buttonSupplementalText: Color get() = foregroundSupplemental
/**
 * Brand has background, disabled background and text only, with no content names.
 */
internal val HawkinsTheme.Button.Colors.buttonBrandBackground: Color get() = surfaceBrand
internal val HawkinsTheme.Button.Colors.buttonBrandBackgroundDisabled: Color get() = surfaceBrandDisabled
internal val HawkinsTheme.Button.Colors.buttonBrandText: Color get() = foregroundBrand

// The button token set has one corner radius for every size.
internal val HawkinsTheme.Button.Dimensions.buttonCornerRadiusSmall: Dp get() = borderRadius
/**
 * Standard and Large return the same borderRadius as Small, so a theme change to that token
 * reaches all three sizes at once.
 */
internal val HawkinsTheme.Button.Dimensions.buttonCornerRadiusStandard: Dp get() = borderRadius
internal val HawkinsTheme.Button.Dimensions.buttonCornerRadiusLarge: Dp get() = borderRadius

/**
 * The content of an icon button, in the content color that the button provides: an icon (Small
 * for a Small button, else Standard), or custom content boxed to the size's content size.
 */
@Composable
internal fun ButtonContentLambda(
    content: ButtonContent,
    size: HawkinsButtonSize,
    type: HawkinsButtonType,
    theme: HawkinsTheme.Button,
    enabled: Boolean,
) {
    // Only HawkinsButtonSize.Small gets IconSize.Small; every other size gets IconSize.Standard.
    // The icon's contentDescription is null, so any accessibility text must come from elsewhere.
    when (content) {
        is ButtonContent.Icon -> HawkinsIconImage(
            icon = content.icon,
            contentDescription = null,
            size = if (size == HawkinsButtonSize.Small) IconSize.Small else IconSize.Standard,
        )
        is ButtonContent.Custom -> Box(Modifier.size(size.contentSize), contentAlignment = Alignment.Center) {
            // The box has exactly size.contentSize and centers its content, so custom content
            // cannot change the area the button gives it.
            content.content()
        }
    }
}
