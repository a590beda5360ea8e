package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max

/**
 * Draws the arrow and the body separately. The background shape holds only the arrow triangle, and
 * the Card paints the rounded body. The background comes after the padding, so it gets the inset
 * size, and its arrow, which reaches past that size, lands in the padding. The alpha layer comes
 * after the background, so it fades only the Card. The arrow fades through its color alpha, which
 * is set to progress.
 */
@Composable
internal fun HawkinsTooltipContainer(
        // Tooltip Configuration
        style: HawkinsTooltip.Style,
        modifier: Modifier = Modifier,

        // View Options
        maxWidth: Int? = null,
        maxHeight: Int? = null,

        // Animation State Inputs
        pivotFraction: Float = 0.5f,
        progress: Float = 1f,

        // Content
        content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Converted given pixel values to dp
    val constrainedWidthDp = maxWidth?.let { with(density) { maxWidth.toDp() } } ?: Dp.Unspecified
    val constrainedHeightDp = maxHeight?.let { with(density) { maxHeight.toDp() } } ?: Dp.Unspecified

    // Reserve room for the rounded corners and the arrow along the edge that carries the arrow
    val tooltipModifier = when (style.arrowPosition) {
        HawkinsTooltip.ArrowPosition.End, HawkinsTooltip.ArrowPosition.Start -> {
            // For side arrows the height must fit both corner radii plus the arrow. For example,
            // cornerRadius 8 dp, arrowWidth 6 dp and arrowHeight 4 dp give a minimum height of 22
            // dp.
            modifier.sizeIn(
                minHeight = style.cornerRadius * 2f + max(style.arrowWidth, style.arrowHeight),
                maxWidth = constrainedWidthDp,
                maxHeight = constrainedHeightDp,
            )
        }
        HawkinsTooltip.ArrowPosition.TopStart, HawkinsTooltip.ArrowPosition.BottomStart,
        HawkinsTooltip.ArrowPosition.Bottom, HawkinsTooltip.ArrowPosition.BottomEnd,
        HawkinsTooltip.ArrowPosition.Top, HawkinsTooltip.ArrowPosition.TopEnd -> {
            // Top and bottom arrows need the same room along the width instead.
            modifier.sizeIn(
                minWidth = style.cornerRadius * 2f + max(style.arrowWidth, style.arrowHeight),
                maxWidth = constrainedWidthDp,
                maxHeight = constrainedHeightDp,
            )
        }
    }.padding(
            start = style.paddingStart,
            top = style.paddingTop,
            end = style.paddingEnd,
            bottom = style.paddingBottom,
    )

    // Tooltip background paint
    val backgroundPaint = tooltipModifier.background(
            color = style.backgroundColor.copy(alpha = progress),
            shape = GenericShape { size, direction -> drawTooltipPath(this, density, style, pivotFraction, size, direction) },
    )

    // Fade the whole tooltip with the animation progress
    val animationScale = backgroundPaint.alpha(progress)

    // Apply the animation modifiers and draw the paths
    Card(
            modifier = animationScale,
            shape = RoundedCornerShape(style.cornerRadius),
            colors = CardDefaults.cardColors(
                style.backgroundColor,
            ),
            content = {
                Box(
                    modifier = Modifier.padding(
                        horizontal = style.contentPaddingHorizontal,
                        vertical = style.contentPaddingVertical,
                    ),
                    // align content to the center within the content box
                    contentAlignment = Alignment.Center,
                    content = { content() },
                )
            }
        )
}

/**
 * Adds the tooltip's triangular arrow to [path]. The arrow sits on the edge given by the style's arrow position,
 * anchored at [pivot] along that edge.
 *
 * @param path The path the arrow is added to.
 * @param density The screen density.
 * @param tooltipStyle The overall style and dimensions of the tooltip.
 * @param pivot A value from 0.0 to 1.0 indicating where the arrow should be anchored along the tooltip's edge.
 * @param size The pixel size of the tooltip component's layout space.
 * @param direction The layout direction, used for anchoring the arrow in RTL languages.
 */
private fun drawTooltipPath(
        path: Path,
        // Metrics
        density: Density,
        tooltipStyle: HawkinsTooltip.Style,
        // Calculation factors
        pivot: Float,
        // Target container size
        size: Size,
        direction: androidx.compose.ui.unit.LayoutDirection,
) {
    // arrowWidth is half the arrow's base, measured on each side of the pivot. arrowHeight is how
    // far the tip sticks out past the edge. For example, 6 dp at density 2 gives a 24 px base.
    val arrowWh = with(density) { tooltipStyle.arrowWidth.toPx() }
    val arrowHh = with(density) { tooltipStyle.arrowHeight.toPx() }
    val arrowWidthHeight = Size(arrowWh, arrowHh)
    path.apply {
        // Only the triangle is added. Filling closes the contour from the last point back to the
        // first.
        when (tooltipStyle.arrowPosition) {
            HawkinsTooltip.ArrowPosition.BottomStart, HawkinsTooltip.ArrowPosition.Bottom, HawkinsTooltip.ArrowPosition.BottomEnd -> {
                // Arrow below the bottom edge
                val bodyHeight = size.height
                val bodyWidth = size.width
                // Pivot 0.5 centers the arrow. With a width of 200 px and pivot 0.25, it sits at x
                // = 50.
                val pivotX = bodyWidth * (if (direction == androidx.compose.ui.unit.LayoutDirection.Rtl) 1f - pivot else pivot)
                val pivotY = bodyHeight
                moveTo(pivotX - arrowWh, pivotY)
                // The tip lies past size.height, outside the shape's bounds.
                lineTo(pivotX, pivotY + arrowHh) // Bottom point of the arrow
                lineTo(pivotX + arrowWh, pivotY)
            }
            HawkinsTooltip.ArrowPosition.TopStart, HawkinsTooltip.ArrowPosition.Top, HawkinsTooltip.ArrowPosition.TopEnd -> {
                // Arrow above the top edge
                val bodyWidth = size.width
                // Mirror the pivot for right-to-left layouts
                val pivot = if (direction == androidx.compose.ui.unit.LayoutDirection.Rtl) 1f - pivot else pivot
                // In right-to-left layouts pivot 0.25 becomes 0.75, so on a 200 px edge x = 150.
                val pivotX = bodyWidth * pivot
                val pivotY = 0f
                moveTo(pivotX - arrowWh, pivotY)
                // A negative y puts the tip above the bounds.
                lineTo(pivotX, pivotY - arrowHh) // Top point of the arrow
                lineTo(pivotX + arrowWh, pivotY)
            }
            // Start and End swap the left and right helpers by layout direction. The pivot runs
            // along the vertical edge, so it is not mirrored.
            HawkinsTooltip.ArrowPosition.Start -> {
                // Arrow on the start edge
                when (direction) {
                    androidx.compose.ui.unit.LayoutDirection.Ltr -> drawLeftArrow(
                            path = this,
                            arrowWidthHeight,
                            size,
                            pivot,
                    )
                    androidx.compose.ui.unit.LayoutDirection.Rtl -> drawRightArrow(
                            path = this,
                            arrowWidthHeight,
                            size,
                            pivot,
                    )
                } // End of when
            }
            HawkinsTooltip.ArrowPosition.End -> {
                // Arrow on the end edge
                when (direction) {
                    androidx.compose.ui.unit.LayoutDirection.Ltr -> drawRightArrow(
                            path = this,
                            arrowWidthHeight,
                            size,
                            pivot,
                    )
                    androidx.compose.ui.unit.LayoutDirection.Rtl -> drawLeftArrow(
                            path = this,
                            arrowWidthHeight,
                            size,
                            pivot,
                    )
                } // End of when
            }
        } // End of when
    }
}

private fun drawLeftArrow(
        path: Path,
        arrowWidthHeight: Size,
        size: Size,
        pivot: Float,
) {
    // Calculation factors
    val bodyHeight = size.height
    val arrowTotalWidth = arrowWidthHeight.width
    val arrowTotalHeight = arrowWidthHeight.height
    // Anchor the arrow on the left edge
    val pivotX = 0f
    // The pivot runs top to bottom, and the base spans arrowWidth above and below it.
    val pivotY = bodyHeight * pivot
    // Move to the start of the arrow on the left edge
    path.moveTo(pivotX, pivotY - arrowTotalWidth)
    // Draw a line to the arrow's point (far left and centered vertically)
    path.lineTo(pivotX - arrowTotalHeight, pivotY)
    // Draw a line to the arrow's end on the left edge
    path.lineTo(pivotX, pivotY + arrowTotalWidth)
}

private fun drawRightArrow(
        path: Path,
        arrowWidthHeight: Size,
        size: Size,
        pivot: Float,
) {
    // Calculation factors
    val bodyWidth = size.width
    val bodyHeight = size.height
    val arrowTotalWidth = arrowWidthHeight.width
    val arrowTotalHeight = arrowWidthHeight.height
    // Anchor the arrow on the right edge
    val pivotX = bodyWidth
    val pivotY = bodyHeight * pivot
    // Move to the start of the arrow on the right edge
    path.moveTo(pivotX, pivotY - arrowTotalWidth)
    // Draw a line to the arrow's point (far right and centered vertically)
    path.lineTo(pivotX + arrowTotalHeight, pivotY)
    // Draw a line to the arrow's end on the right edge
    path.lineTo(pivotX, pivotY + arrowTotalWidth)
}
