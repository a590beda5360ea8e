/*
 * Draws a text bubble whose shadow and background share one outline: a rounded rectangle plus a
 * small triangle that sticks out from one side, chosen by a HawkinsTooltipNotchPlacement. Each
 * GenericShape lambda calls Path.tooltip, which adds the rectangle and then passes the box size to
 * one of four notch helpers, which append the triangle outside the box bounds. Alongside it sits a
 * Style holder whose every setting is Compose state, created once per call site by
 * rememberHawkinsTooltipStyle. A closed set of Position objects supplies the value the Style
 * holds.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.palette.paletteOf
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.theme.ThemePalette
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.color.ColorReferences
import com.netflix.hawkins.consumer.tokens.color.ShadowColor
import com.netflix.hawkins.consumer.tokens.color.TooltipBackground
import com.netflix.hawkins.consumer.tokens.color.TooltipForeground
import com.netflix.hawkins.consumer.tokens.resolve.colorOf
import com.netflix.hawkins.consumer.tokens.resolve.themedColor
import com.netflix.hawkins.consumer.tokens.runtime.ColorResolver
import com.netflix.hawkins.consumer.tokens.runtime.LocalTheme
import com.netflix.hawkins.consumer.tokens.typography.EmphasizedTypography
import com.netflix.hawkins.consumer.tokens.typography.RegularTypography
import kotlin.time.Duration

@Deprecated(message = "")
object HawkinsTooltip {
    /**
     * remember has no keys, so the arguments are read only on the first composition. Later
     * argument changes leave the Style as it was, and updates must go through its mutable
     * properties instead. The four tooltip margins are not passed here, so they start at 0.dp.
     */
    @Composable
    fun rememberHawkinsTooltipStyle(
        theme: Theme = LocalTheme.current,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultTipMargin,
        dismissAfterDuration: Duration? = null
    ) = remember {
        Style(
            theme = theme,
            cornerRadius = cornerRadius,
            tipWidth = tipWidth,
            tipHeight = tipHeight,
            contentVerticalPadding = contentVerticalPadding,
            contentHorizontalPadding = contentHorizontalPadding,
            position = position,
            tipMargin = tipMargin,
            dismissAfterDuration = dismissAfterDuration
        )
    }

    sealed class Position {
        object Top : Position()
        object Bottom : Position()
        object End : Position()
        object Start : Position()
        object TopEnd : Position()
        object TopStart : Position()
        object BottomEnd : Position()
        object BottomStart : Position()

        /**
         * Gives the object's simple class name, so TopEnd prints as "TopEnd".
         */
        override fun toString(): String {
            return this::class.simpleName.orEmpty()
        }
    }

    /**
     * Each property is backed by mutableStateOf, so a composable that reads one recomposes when it
     * is written.
     */
    @Deprecated(message = "")
    class Style(
        theme: Theme,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        position: Position = DefaultPosition,
        tipMargin: Dp = DefaultTipMargin,
        dismissAfterDuration: Duration? = null,
        tooltipTopMargin: Dp = 0.dp,
        tooltipBottomMargin: Dp = 0.dp,
        tooltipStartMargin: Dp = 0.dp,
        tooltipEndMargin: Dp = 0.dp,
    ) {
        // Initial color is the tooltip color token resolved against the given theme's palette
        var color by mutableStateOf(
            ColorResolver.resolve(
                ColorReferences.of(Tokens.Colors.tooltip),
                ThemePalette.of(theme)
            )
        )
        /**
         * color is computed only once, when the Style is built. Assigning a new theme later does
         * not re-resolve it, so color must also be set if it should follow the theme.
         */
        var theme by mutableStateOf(theme)
        var cornerRadius by mutableStateOf(cornerRadius)
        var tipWidth by mutableStateOf(tipWidth)
        var tipHeight by mutableStateOf(tipHeight)
        var contentHorizontalPadding by mutableStateOf(contentHorizontalPadding)
        var contentVerticalPadding by mutableStateOf(contentVerticalPadding)
        var tipMargin by mutableStateOf(tipMargin)
        var position by mutableStateOf(position)
        var dismissAfterDuration by mutableStateOf(dismissAfterDuration)

        var tooltipTopMargin by mutableStateOf(tooltipTopMargin)
        var tooltipBottomMargin by mutableStateOf(tooltipBottomMargin)
        var tooltipStartMargin by mutableStateOf(tooltipStartMargin)
        var tooltipEndMargin by mutableStateOf(tooltipEndMargin)
    }
}

/**
 * Both modifiers build the same outline from the current placement and density. Density is
 * captured here because a GenericShape lambda only receives size and layout direction.
 */
@Deprecated(
    "Use ",
    replaceWith = ReplaceWith("com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip")
)
@Composable
fun HawkinsTooltip(
    text: String,
    placement: HawkinsTooltipNotchPlacement,
    modifier: Modifier = Modifier,
    dark: Boolean,
    theme: Theme = LocalTheme.current
) {
    val density = LocalDensity.current
    // This 8.dp sets only the shadow elevation; the drawn notch is 6.dp, fixed inside
    // Path.tooltip.
    val notchSize = 8.dp

    // shadow comes before background in the chain, so it is drawn beneath the fill. clip = false
    // keeps content from being clipped to the outline.
    Box(
        modifier = modifier
            .shadow(
                elevation = notchSize,
                shape = GenericShape { size, layoutDirection ->
                    tooltip(placement, density, size, layoutDirection)
                },
                clip = false,
                ambientColor = themedColor(ShadowColor)
            )
            .background(
                color = colorOf(TooltipBackground, paletteOf(theme)),
                shape = GenericShape { size, layoutDirection ->
                    tooltip(placement, density, size, layoutDirection)
                }
            )
    ) {
        // The padding keeps the text off the rounded edges. The notch lies outside this Box, so it
        // takes no space from the text and adds none to the measured size.
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            // dark switches only the typography, emphasized versus regular; the text color stays
            // the tooltip foreground token.
            HawkinsText(
                text,
                color = TooltipForeground,
                typography = if (dark) EmphasizedTypography else RegularTypography
            )
        }
    }

}

// Rounded box outline plus a triangular notch on the side given by the placement.
private fun Path.tooltip(
    notchPlacement: HawkinsTooltipNotchPlacement,
    density: Density,
    size: Size,
    direction: LayoutDirection
) {
    // One Size holds both the half-width of the triangle's base and its depth, 6.dp each, so the
    // base spans 12.dp.
    val notchSize = with(density) {
        Size(6.dp.toPx(), 6.dp.toPx())
        }
    val width = size.width
    val height = size.height
    val cornerRadius = with(density) { 4.dp.toPx() }
    // Every branch adds the same rounded rectangle over the full box, then one notch. Top and
    // bottom placements pass a fraction of the width measured from the left edge (0.12, 0.5 or
    // 0.88) and are not mirrored. Only StartCenter and EndCenter read the direction, swapping
    // sides under Rtl because path coordinates are physical.
    when (notchPlacement) {
        HawkinsTooltipNotchPlacement.BottomCenter -> {
            addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
            bottomNotch(notchSize, Size(width, height), 0.5f)
        }
        HawkinsTooltipNotchPlacement.BottomEnd -> {
            addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
            bottomNotch(notchSize, Size(width, height), 0.88f)
        }
        HawkinsTooltipNotchPlacement.BottomStart -> {
            addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
            bottomNotch(notchSize, Size(width, height), 0.12f)
        }
        HawkinsTooltipNotchPlacement.TopCenter -> {
            addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
            topNotch(notchSize, Size(width, height), 0.5f)
        }
        HawkinsTooltipNotchPlacement.TopEnd -> {
            addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
            topNotch(notchSize, Size(width, height), 0.88f)
        }
        HawkinsTooltipNotchPlacement.TopStart -> {
            addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
            topNotch(notchSize, Size(width, height), 0.12f)
        }
        HawkinsTooltipNotchPlacement.StartCenter -> {
            if (direction == LayoutDirection.Ltr) {
                addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
                startNotch(notchSize, Size(width, height))
            } else {
                addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
                endNotch(notchSize, Size(width, height))
            }
        }
        HawkinsTooltipNotchPlacement.EndCenter -> {
            if (direction == LayoutDirection.Ltr) {
                addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
                endNotch(notchSize, Size(width, height))
            } else {
                addRoundRect(RoundRect(0f, 0f, width, height, cornerRadius, cornerRadius))
                startNotch(notchSize, Size(width, height))
            }
        }
    }
}

/**
 * Worked example at density 2: notch 12x12 px, box 200x80 px and from 0.88 give an apex at x 176,
 * y 92, with a base from x 164 to 188 on the bottom edge y 80. The three points form an open
 * subpath, which filling closes along the box edge.
 */
private fun Path.bottomNotch(notch: Size, boxSize: Size, from: Float) {
    with(boxSize) {
        moveTo(x = this.width * from - notch.width, y = this.height)
        lineTo(x = this.width * from, y = this.height + notch.height)
        lineTo(x = this.width * from + notch.width, y = this.height)
    }
}

/**
 * Mirrors bottomNotch at the top edge. The apex has a negative y, so it sits above the box and
 * outside its layout bounds.
 */
private fun Path.topNotch(notchSize: Size, boxSize: Size, from: Float) {
    with(boxSize) {
        val widthTo = this.width * from
        moveTo(widthTo - notchSize.width, 0f)
        lineTo(widthTo, 0f - notchSize.height)
        lineTo(widthTo + notchSize.width, 0f)
        }
}

/**
 * The notch is always centred at half the height. Notch width is used along y and notch height as
 * the depth to the left of x 0, which works because the notch Size is square.
 */
private fun Path.startNotch(notchSize: Size, boxSize: Size) {
    with(boxSize) {
        val center = this.height * 0.5f
        moveTo(0f, center - notchSize.width)
        lineTo(0f - notchSize.height, center)
        lineTo(0f, center + notchSize.width)
        }
}

/**
 * Same as startNotch but at the right edge, pointing outward past x = width.
 */
private fun Path.endNotch(notchSize: Size, boxSize: Size) {
    with(boxSize) {
        val center = this.height * 0.5f
        moveTo(this.width, center - notchSize.width)
        lineTo(this.width + notchSize.height, center)
        lineTo(this.width, center + notchSize.width)
        }
}
