/*
 * Computes a tooltip popup's top-left offset in window pixels. It converts the style's dp measures
 * to pixels with the given density, and works out start, end and center candidates for each axis.
 * It then picks an x and y pair by the style's position. Last, it clamps that pair into the window
 * less the margins.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a tooltip at its style's position around the anchor, [HawkinsTooltip.Style.anchorSpacing]
 * away from it, and keeps it inside the window less the style's margins.
 */
internal class TooltipAnchorPosition(
    private val style: HawkinsTooltip.Style,
    private val density: Density,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val spacing = with(density) { style.anchorSpacing.roundToPx() }
        val w = popupContentSize.width
        val h = popupContentSize.height
        val rtl = layoutDirection == LayoutDirection.Rtl
        // Start and end flip in right-to-left layouts; there, start aligns the popup's right edge
        // with the anchor's right edge.
        val startX = if (rtl) anchorBounds.right - w else anchorBounds.left
        val endX = if (rtl) anchorBounds.left else anchorBounds.right - w
        // Integer halving: a 101px-wide popup over an anchor centered at x 200 gets x 150.
        val centerX = anchorBounds.center.x - w / 2
        // Example: an anchor top of 300, a popup height of 40 and a spacing of 4px put the popup's
        // top at 256, leaving a 4px gap.
        val above = anchorBounds.top - h - spacing
        val below = anchorBounds.bottom + spacing
        val centerY = anchorBounds.center.y - h / 2
        val (x, y) =
            when (style.position) {
                HawkinsTooltip.Position.Top -> centerX to above
                HawkinsTooltip.Position.TopStart -> startX to above
                HawkinsTooltip.Position.TopEnd -> endX to above
                HawkinsTooltip.Position.Bottom -> centerX to below
                HawkinsTooltip.Position.BottomStart -> startX to below
                HawkinsTooltip.Position.BottomEnd -> endX to below
                // Side placements center the popup vertically and keep spacing from the anchor; in
                // RTL, Start lies to the anchor's right.
                HawkinsTooltip.Position.Start ->
                    (if (rtl) anchorBounds.right + spacing else anchorBounds.left - w - spacing) to centerY
                HawkinsTooltip.Position.End ->
                    (if (rtl) anchorBounds.left - w - spacing else anchorBounds.right + spacing) to centerY
            }
        with(density) {
            val minX = style.marginStart.roundToPx()
            val maxX = windowSize.width - style.marginEnd.roundToPx() - w
            val minY = style.marginTop.roundToPx()
            val maxY = windowSize.height - style.marginBottom.roundToPx() - h
            // maxOf keeps the range valid when the popup is wider or taller than the window less
            // its margins; it is then pinned to the start or top margin. Example: a window width
            // of 400, margins of 16 and a width of 380 give maxX 4, so x becomes 16.
            return IntOffset(x.coerceIn(minX, maxOf(minX, maxX)), y.coerceIn(minY, maxOf(minY, maxY)))
        }
    }
}
