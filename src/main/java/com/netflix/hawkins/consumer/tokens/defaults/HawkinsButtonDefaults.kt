/*
 * Lets a screen replace a button's label colours while keeping the rest of the theme's button
 * tokens. colors() packs up to five optional label colours. style() reads the theme's button
 * colours once and builds a second set in which each brand, primary, secondary, supplemental and
 * tertiary foreground takes the override or falls back to the theme's value. It then hands that
 * set to button().
 */
package com.netflix.hawkins.consumer.tokens.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.HawkinsColors
import com.netflix.hawkins.consumer.tokens.compose.Components
import com.netflix.hawkins.consumer.tokens.compose.button
import com.netflix.hawkins.consumer.tokens.compose.buttonColors

/** Defaults of the Hawkins button that a screen can adjust: its label colours in each state. */
object HawkinsButtonDefaults {
    /**
     * A button's label colours; null keeps the theme's. The button's tokens carry one label colour
     * for the enabled states (pressed, focused and hovered included) and one when disabled.
     */
    class Colors(
        val textColor: Color?,
        val pressedTextColor: Color?,
        val focusedTextColor: Color?,
        val hoveredTextColor: Color?,
        val disabledTextColor: Color?,
    )
}

/**
 * Every state the caller leaves out stays null, so a bare colors() call keeps all of the theme's
 * label colours.
 */
fun HawkinsButtonDefaults.colors(
    textColor: Color? = null,
    pressedTextColor: Color? = null,
    focusedTextColor: Color? = null,
    hoveredTextColor: Color? = null,
    disabledTextColor: Color? = null,
): HawkinsButtonDefaults.Colors =
    HawkinsButtonDefaults.Colors(textColor, pressedTextColor, focusedTextColor, hoveredTextColor, disabledTextColor)

/** The theme's button tokens with the label colours of [colors] in place of the theme's. */
@Composable
fun HawkinsButtonDefaults.style(colors: HawkinsButtonDefaults.Colors): HawkinsTheme.Button {
    // The theme's own colours, read first so that each slot with no override falls back to them.
    val base = buttonColors(Components)
    // The four enabled-state overrides collapse into one colour, the first non-null in this order.
    // With only hoveredTextColor = Red, text is Red. With textColor = White and pressedTextColor =
    // Red, text is White and Red goes unused.
    val text = colors.textColor ?: colors.pressedTextColor ?: colors.focusedTextColor ?: colors.hoveredTextColor
    val disabled = colors.disabledTextColor
    val themed =
        buttonColors(
            Components,
            value3 = text ?: base.foregroundBrand,
            value4 = disabled ?: base.foregroundBrandDisabled,
            value5 = text ?: base.foregroundPrimary,
            value6 = disabled ?: base.foregroundPrimaryDisabled,
            value7 = text ?: base.foregroundSecondary,
            value8 = disabled ?: base.foregroundSecondaryDisabled,
            value9 = text ?: base.foregroundSupplemental,
            value10 = disabled ?: base.foregroundSupplementalDisabled,
            value11 = text ?: base.foregroundTertiary,
            value12 = disabled ?: base.foregroundTertiaryDisabled,
        )
    // Only the colours differ from the theme's button. Every other part of the set is what
    // button() builds by default.
    return button(Components, colors = themed)
}

/** Fully transparent: hides a label while keeping its space. */
fun HawkinsColors.transparent(): Color = Color.Transparent
