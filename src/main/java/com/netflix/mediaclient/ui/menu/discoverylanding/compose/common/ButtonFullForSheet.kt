/*
 * Renders a borderless, full-width sheet button that shows an icon followed by up to three lines
 * of text, plus preview wrappers that show it in the dark and light themes. The main composable
 * first provides the chosen theme as the color mode and a ripple configuration built from that
 * theme's palette. Only then does it draw a Material3 Button, whose row content picks its tint
 * from the enabled flag. Each preview calls a shared helper that places the button on the theme's
 * base canvas background and always uses the close icon.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.palette.paletteFor
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.XIcon as Close
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorMode as Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.BaseCanvas
import com.netflix.hawkins.consumer.tokens.color.ContainerCanvas
import com.netflix.hawkins.consumer.tokens.color.ContentDisabled
import com.netflix.hawkins.consumer.tokens.color.ContentPrimary
import com.netflix.hawkins.consumer.tokens.color.NoFocus
import com.netflix.hawkins.consumer.tokens.compose.LocalColorMode
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.hawkins.consumer.tokens.typography.BodyMedium

/*
 * This composable generates a button to be used in a sheet. It has no border and spans the entire width of the sheet.
 *
 * @param text The text displayed within the button.
 * @param icon The icon to be displayed to left of text
 * @param modifier Represents the modifier for the composable button.
 * @param enabled Whether the button should be enabled or disabled.
 * @param theme The theme of the button.
 * @param onClick The callback function which is triggered when the button is clicked.
 */
@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    theme: Theme = LocalTheme.current,
    onClick: () -> Unit = {}
) {
    // The provider's arguments are evaluated in the caller's scope, before the new color mode
    // takes effect. That is why the ripple color resolves NoFocus against paletteFor(theme)
    // explicitly instead of relying on LocalColorMode.
    CompositionLocalProvider(
        LocalColorMode provides theme,
        LocalRippleConfiguration provides rippleConfiguration(Token.Color.NoFocus.toColor(paletteFor(theme)))
    ) {
        // Giving the shape to Button makes both the container fill and the ripple follow the 16dp
        // rounded corners.
        val shape = RoundedCornerShape(size = 16.dp)

        // The enabled and disabled container colors are both ContainerCanvas, so a disabled button
        // keeps its background and differs only in the icon and text tint chosen below.
        Button(
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Token.Color.ContainerCanvas.toColor(),
                disabledContainerColor = Token.Color.ContainerCanvas.toColor()
            ),
            modifier = modifier
                .fillMaxWidth()
                .semantics { role = Role.Button },
            content = {
                val contentColor = when (enabled) {
                    // The token is kept, not converted to a Color, because Text takes the token
                    // directly while Icon needs contentColor.toColor().
                    true -> Token.Color.ContentPrimary
                    // For example, enabled = false makes both the icon and the text use
                    // ContentDisabled, while the container still looks the same.
                    false -> Token.Color.ContentDisabled
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    content = {
                        Icon(
                            icon = icon,
                            contentDescription = null,
                            size = HawkinsIconSize.Standard,
                            tint = contentColor.toColor()
                        )
                        Spacer(Modifier.width(width = 12.dp))
                        Text(
                            text = text,
                            color = contentColor,
                            textStyle = Token.Typography.BodyMedium,
                            maxLines = 3,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                        )
                    }
                )
            }
        )
    }
}

/**
 * Builds a ripple configuration in the given color drawn fully opaque, using the color's own alpha
 * for the focused and pressed states.
 */
fun rippleConfiguration(color: Color): RippleConfiguration {
    // Suppose the input color has alpha 0.12. The ripple is then drawn in the same hue at full
    // opacity, and the focus and press overlays use 0.12. Dragged and hovered states use the fixed
    // values 0.16 and 0.08, whatever the input alpha is.
    val rippleColor = color.copy(alpha = 1f)
    val rippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = color.alpha,
        hoveredAlpha = 0.08f,
        pressedAlpha = color.alpha
    )
    // The configuration takes effect only where it is provided through LocalRippleConfiguration,
    // as ButtonFullForSheet does.
    return RippleConfiguration(rippleColor, rippleAlpha)
}

/**
 * Shared preview body: callers choose the theme, the label and the enabled state, while the icon
 * is fixed to the close icon.
 */
@Composable
fun ButtonFullForSheetPreview(
    theme: Theme,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // No color mode provider is active at this level yet, so the background resolves BaseCanvas
    // with the theme's palette passed explicitly.
    val backgroundModifier = modifier
        .background(Token.Color.BaseCanvas.toColor(paletteFor(theme)))
    // The button fills the width itself, so centering the box here only affects vertical
    // placement.
    Box(modifier = backgroundModifier, contentAlignment = Alignment.Companion.Center) {
        ButtonFullForSheet(
            icon = Close,
            text = text,
            theme = theme,
            enabled = enabled
        )
    }
}

@Composable
fun ButtonFullForSheetDarkPreview() {
    // Dark theme in the default enabled state.
    ButtonFullForSheetPreview(Theme.Dark, "Sheet button")
}

@Composable
fun ButtonFullForSheetDarkDisabledPreview() {
    // Disabled dark preview; it should differ from the enabled one only in its content tint.
    ButtonFullForSheetPreview(Theme.Dark, "Sheet button", enabled = false)
}

@Composable
fun ButtonFullForSheetLightPreview() {
    // Light counterpart of the dark preview, which checks that the palette-based colors switch
    // with the theme.
    ButtonFullForSheetPreview(Theme.Light, "Sheet button")
}

@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    // A label long enough to wrap, which shows the maxLines = 3 cap and the icon staying
    // vertically centered beside several lines of text.
    ButtonFullForSheetPreview(
        Theme.Dark,
        "howdy this is a sheet button that spans across the whole sheet again this is a sheet button that spans across the whole sheet"
    )
}
