/*
 * Draws a square icon-only button on top of the Material3 Button and maps a button type and size
 * to theme colors, a side length and a corner radius. The public overload wraps the icon in
 * ButtonContent.Icon and hands everything to the private overload. The private overload resolves
 * colors with getButtonColors and provides a text style built from the type's text color. It makes
 * the Material button fully transparent and passes the resolved content color down through
 * LocalContentColor to ButtonContentLambda, which draws the visible content.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.ComponentStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.Components
import com.netflix.hawkins.consumer.tokens.compose.button
import com.netflix.hawkins.internal.hawkinsAdoption as hawkinsModifier

/**
 * Hawkins button that uses an icon in its contents
 *
 * @param type of the button (Primary, Secondary etc.)
 * @param onClick the lambda that runs when the user clicks the button
 * @param icon the icon in the button
 * @param contentDescription semantics value used for accessibility
 * @param size of the button (Small, Standard, Large)
 * @param enabled whether the button is accepting events
 */
@Composable
fun HawkinsButtonIcon(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    contentDescription: String,
    modifier: Modifier = Modifier,
    theme: HawkinsTheme.Button = button(Components),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,

) {
    // Every argument is forwarded unchanged; the only change is that the icon is wrapped as
    // ButtonContent.Icon so the private overload can take any ButtonContent.
    HawkinsButtonIcon(
        type = type,
        onClick = onClick,
        content = ButtonContent.Icon(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        theme = theme,
        size = size,
        enabled = enabled,
        interactionSource = interactionSource
    )
}

/**
 * Maps each type to Material ButtonColors with an enabled and a disabled pair, all read from
 * theme.colors. The when has no else branch, so adding a HawkinsButtonType fails to compile until
 * it is mapped here.
 */
@Composable
fun getButtonColors(theme: HawkinsTheme.Button, type: HawkinsButtonType): ButtonColors {
    return when(type) {
        HawkinsButtonType.Primary ->
            ButtonDefaults.buttonColors(
                containerColor = theme.colors.buttonPrimaryBackground,
                contentColor = theme.colors.buttonPrimaryContent,
                disabledContainerColor = theme.colors.buttonPrimaryBackgroundDisabled,
                disabledContentColor = theme.colors.buttonPrimaryContentDisabled
            )

        HawkinsButtonType.Secondary ->
            ButtonDefaults.buttonColors(
                containerColor = theme.colors.buttonSecondaryBackground,
                contentColor = theme.colors.buttonSecondaryContent,
                disabledContainerColor = theme.colors.buttonSecondaryBackgroundDisabled,
                disabledContentColor = theme.colors.buttonSecondaryContentDisabled
            )

        HawkinsButtonType.Tertiary ->
            ButtonDefaults.buttonColors(
                containerColor = theme.colors.buttonTertiaryBackground,
                contentColor = theme.colors.buttonTertiaryContent,
                disabledContainerColor = theme.colors.buttonTertiaryBackground,
                disabledContentColor = theme.colors.buttonTertiaryContentDisabled
            )

        HawkinsButtonType.Supplemental -> ButtonDefaults.buttonColors(
            containerColor = theme.colors.buttonSupplementalBackground,
            contentColor = theme.colors.buttonSupplementalContent,
            disabledContainerColor = theme.colors.buttonSupplementalBackgroundDisabled,
            disabledContentColor = theme.colors.buttonSupplementalContentDisabled
        )

        HawkinsButtonType.Brand -> ButtonDefaults.buttonColors(
            containerColor = theme.colors.buttonBrandBackground,
            contentColor = theme.colors.buttonSupplementalContent,
            disabledContainerColor = theme.colors.buttonBrandBackgroundDisabled,
            disabledContentColor = theme.colors.buttonSupplementalContentDisabled
        )
    }
}

@Composable
private fun HawkinsButtonIcon(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    content: ButtonContent,
    contentDescription: String,
    modifier: Modifier = Modifier,
    theme: HawkinsTheme.Button = button(Components),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null
) {

    // These colors never reach the Button as they are: the copy below replaces all four with
    // transparent, so only contentColor and disabledContentColor are actually used.
    val button = getButtonColors(
        theme = theme,
        type = type
    )

    // The type's text color, for example buttonPrimaryText for Primary, is wrapped as a colored
    // style and resolved into LocalTextStyle on the next line, so any text inside the content
    // inherits it.
    val token = ComponentStyle.Colored(tokenFor(theme.colors, type))
    // The same value is used for both width and height through Modifier.size, so Standard gives a
    // 40 by 40 dp square.
    val buttonSize = iconSizeDp(size)

    CompositionLocalProvider(LocalTextStyle provides ComponentStyle.resolve(token)) {
        // This is read from the theme's dimension tokens and does not depend on the text style
        // being provided around it.
        val cornerRadius = iconSize(theme, size)
        Button(
            onClick = onClick,
            modifier = modifier
                .hawkinsModifier()
                .size(buttonSize)
                .semantics {
                    // Without the explicit receiver, the name would resolve to the function
                    // parameter rather than the semantics property, and assigning to that
                    // read-only parameter would not compile.
                    this.contentDescription = contentDescription
                    // The role is set explicitly together with the description, so assistive
                    // services get both.
                    role = Role.Button
                },
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadius),
            // the content draws its own colors, the button itself stays transparent
            colors = button.copy(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent,
            ),
            border = null,
            elevation = null,
            contentPadding = PaddingValues(0.dp),
            interactionSource = interactionSource,
            content = {
                val contcolor = if (enabled) button.contentColor else button.disabledContentColor
                CompositionLocalProvider(LocalContentColor provides contcolor) {
                    // The content color comes from the untouched getButtonColors result:
                    // contentColor when enabled is true, disabledContentColor when it is false.
                    // This is needed because the Button's own content colors are transparent and
                    // would otherwise hide the content.
                    ButtonContentLambda(
                        content,
                        size,
                        type,
                        theme = theme,
                        enabled = enabled
                    )
                }
            }
        )

    }

}

/**
 * These are fixed side lengths that do not come from the theme: Small is 32 dp, Standard 40 dp and
 * Large 48 dp.
 */
fun iconSizeDp(size: HawkinsButtonSize): Dp {
    return when (size) {
        HawkinsButtonSize.Small -> 32.dp
        HawkinsButtonSize.Standard -> 40.dp
        HawkinsButtonSize.Large -> 48.dp
    }
}

/**
 * The color chosen here feeds only the text style. Container and content colors come from
 * getButtonColors instead.
 */
private fun tokenFor(colors: HawkinsTheme.Button.Colors, type: HawkinsButtonType): Color =
    when (type) {
        HawkinsButtonType.Primary -> colors.buttonPrimaryText
        HawkinsButtonType.Secondary -> colors.buttonSecondaryText
        HawkinsButtonType.Tertiary -> colors.buttonTertiaryText
        HawkinsButtonType.Supplemental -> colors.buttonSupplementalText
        HawkinsButtonType.Brand -> colors.buttonBrandText

    }

/**
 * Returns the theme's corner radius for the given size, which the private overload passes to
 * RoundedCornerShape. For example, Large reads buttonCornerRadiusLarge.
 */
fun iconSize(theme: HawkinsTheme.Button, size: HawkinsButtonSize): Dp {
    return when (size) {
        HawkinsButtonSize.Small -> theme.dimensions.buttonCornerRadiusSmall
        HawkinsButtonSize.Standard -> theme.dimensions.buttonCornerRadiusStandard
        HawkinsButtonSize.Large -> theme.dimensions.buttonCornerRadiusLarge
    }
}
