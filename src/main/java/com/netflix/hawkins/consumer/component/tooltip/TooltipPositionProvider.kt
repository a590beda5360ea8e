/*
 * Positions a tooltip popup next to its anchor for Compose, according to the style's placement:
 * above or below with start, center or end alignment, or beside the anchor with start and end
 * mirrored for RTL. Each call to calculatePosition picks a place* helper from the placement. The
 * helper computes an offset clamped to window margins. It builds the popup's clipped content
 * rectangle and passes it with the anchor to biasFor, which gives the anchor's fractional position
 * for the arrow. Before returning, the helper reports the available space and that bias through
 * onMetrics, so the callback runs on every positioning pass.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.roundToInt

/**
 * A custom [PopupPositionProvider] that calculates the position of the tooltip popup
 * and reports the space available to it together with the arrow bias.
 */
internal class TooltipPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onMetrics: (PopupMetrics) -> Unit,
) : PopupPositionProvider {
    /**
     * Pre-calculated pixel insets of the popup content that the arrow must keep clear of.
     */
    private val topMargin: Int = with(density) { style.topInset.toPx().toInt() }
    /**
     * Inset values are converted to whole pixels once, when the provider is built, with toInt
     * truncating any fraction.
     */
    private val bottomMargin: Int = with(density) { style.bottomInset.toPx().toInt() }
    /**
     * Start and end insets are mapped onto physical sides using the constructor's layoutDirection.
     * In LTR the start inset becomes the left margin and in RTL the end inset does. Placement
     * itself uses the direction passed to calculatePosition.
     */
    private val leftMargin: Int =
        with(density) {
            (if (layoutDirection == LayoutDirection.Ltr) style.startInset else style.endInset).toPx().toInt()
        }
    private val rightMargin: Int =
        with(density) {
            (if (layoutDirection == LayoutDirection.Ltr) style.endInset else style.startInset).toPx().toInt()
        }

    /**
     * Upper clamp for tooltips placed above the anchor, and the lowest Y that calculateCenteredY
     * allows.
     */
    private val screenEdgePadding: Int = with(density) { 36.dp.toPx().toInt() }
    /**
     * Gap kept from the window's left, right and bottom edges when clamping positions and
     * measuring space.
     */
    private val viewportMargin: Int = with(density) { 8.dp.toPx().toInt() }

    /**
     * Calculates the horizontal space available to a tooltip placed above or below the anchor.
     */
    private fun calculateAvailableWidth(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        alignment: Alignment,
    ): Int =
        when (alignment) {
            // With START in LTR, the space runs from the anchor's left edge to the right margin.
            // For example, window width 400, margin 8 and anchor left 100 give 292.
            Alignment.START -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    windowSize.width - viewportMargin - anchorBounds.left
                } else {
                    anchorBounds.right - viewportMargin
                }
            }
            // Centered popups may use the full window width minus both margins.
            Alignment.CENTER -> {
                windowSize.width - viewportMargin * 2
            }
            // END mirrors START: in LTR the space runs from the left margin to the anchor's right
            // edge.
            Alignment.END -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    anchorBounds.right - viewportMargin
                } else {
                    windowSize.width - viewportMargin - anchorBounds.left
                }
            }
        }

    /**
     * Calculates the Y-position to vertically center the tooltip relative to the anchor.
     */
    private fun calculateCenteredY(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize,
    ): Int {
        // The Y coordinate of the anchor's vertical center, as a Double.
        val c50 = anchorBounds.top + anchorBounds.height * 0.5
        val arrowLength = with(density) { (style.arrowWidth * 2f + style.cornerRadius).toPx() }
        // The arrowLength terms cancel in the sum below, so centeredY is simply c50 minus half the
        // popup height. For example, anchor top 300 and height 40 give c50 320, and a popup height
        // of 100 gives 270.
        val arrowSnapRange = popupContentSize.height - arrowLength

        // Calculate the centered Y position, clamping it to stay within screen bounds
        // (with margins).
        val centeredY = c50 - arrowLength / 2f - arrowSnapRange * 0.5
        // The clamp applies to the popup's top edge: it can go no higher than screenEdgePadding
        // and no lower than the window height minus viewportMargin.
        return centeredY.roundToInt().coerceIn(
            screenEdgePadding,
            windowSize.height - viewportMargin,
        )
    }

    /**
     * Calculates the X-position of a tooltip placed above or below the anchor.
     */
    private fun alignedX(
        anchorBounds: IntRect,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        windowSize: IntSize,
        alignment: Alignment,
    ): Int {
        val xTarget = when (alignment) {
            // START lines up the popup's left edge with the anchor's left edge, whatever the
            // layout direction.
            Alignment.START -> {
                anchorBounds.left
            }
            Alignment.CENTER -> {
                // In LTR, the popup is centered on the anchor: anchor 200..300 and width 80 give
                // 210. In RTL, the same center is measured from the right: 300 - 50 - 40 = 210.
                if (layoutDirection == LayoutDirection.Ltr) {
                    (anchorBounds.left + anchorBounds.width * 0.5 - popupContentSize.width / 2).roundToInt()
                } else {
                    (
                        anchorBounds.right - anchorBounds.width * 0.5 -
                            popupContentSize.width / 2
                        ).roundToInt()
                }
            }
            // END lines up the right edges. For example, anchor right 300 and popup width 80 give
            // 220.
            Alignment.END -> {
                anchorBounds.right - popupContentSize.width
            }
        }
        // Only the popup's left edge is kept between the two margins.
        val xMin = viewportMargin
        val xMax = windowSize.width - viewportMargin
        return xTarget.coerceIn(xMin, xMax)
    }

    /**
     * Calculates where the anchor lies within the popup content, as fractions of the
     * content's usable width and height, each clamped to 0..1.
     */
    private fun biasFor(
        anchorBounds: IntRect,
        contentRect: IntRect,
    ): TransformOrigin {
        // 1. Sideways Bias (Horizontal)
        val xBias = if (contentRect.left < anchorBounds.right) {
            // The content lies wholly left of the anchor, so the bias is the far end. A first
            // condition that fails means the content lies wholly right of the anchor, which gives
            // 0.
            if (contentRect.right <= anchorBounds.left) {
                1f
            } else if (contentRect.width != 0) {
                // The anchor starts inside the content, so the anchor's center is measured from
                // the usable start. For example, content 100..300, margins 20 and 20, and anchor
                // 180..220 give (200 - 120) / 160 = 0.5.
                if (anchorBounds.left > contentRect.left) {
                    val start = contentRect.left + leftMargin
                    (anchorBounds.right - anchorBounds.width * 0.5 - start).toFloat() /
                        (contentRect.width - (leftMargin + rightMargin))
                } else {
                    // Center of the overlap between the anchor and the usable content area
                    val start = contentRect.left + leftMargin
                    // The integer /2 below truncates. For example, anchor 90..130 with usable
                    // range 120..280 gives (120 + 130) / 2 - 120 = 5, so 5 / 160.
                    val end = contentRect.right - rightMargin
                    ((maxOf(anchorBounds.left, start) + minOf(anchorBounds.right, end)) / 2 - start).toFloat() /
                        (contentRect.width - (leftMargin + rightMargin))
                }
            } else {
                // Zero-width content yields 0, which avoids a division by zero.
                0f
            }
        } else {
            0f
        }

        // 2. Vertical Bias
        val yBias = if (contentRect.top < anchorBounds.bottom) {
            if (contentRect.bottom <= anchorBounds.top) {
                1f
            } else if (contentRect.height != 0) {
                // Content no taller than the anchor puts the arrow at the middle.
                if (contentRect.height <= anchorBounds.height) {
                    0.5f
                } else if (anchorBounds.top > contentRect.top) {
                    // The anchor's vertical center is floored at 0 before it is measured from the
                    // usable top.
                    val start = contentRect.top + topMargin
                    ((anchorBounds.bottom - anchorBounds.height * 0.5).coerceAtLeast(0.0) - start).toFloat() /
                        (contentRect.height - (topMargin + bottomMargin))
                } else {
                    // Center of the overlap between the anchor and the usable content area
                    val start = contentRect.top + topMargin
                    val end = contentRect.bottom - bottomMargin
                    ((maxOf(anchorBounds.top, start) + minOf(anchorBounds.bottom, end)) / 2 - start).toFloat() /
                        (contentRect.height - (topMargin + bottomMargin))
                }
            } else {
                // Zero-height content, like content wholly below the anchor, yields 0.
                0f
            }
        } else {
            0f
        }

        // Results outside 0..1 are clamped; callers read only the fraction for their own axis.
        return TransformOrigin(
            xBias.coerceAtLeast(0f).coerceAtMost(1f),
            yBias.coerceAtLeast(0f).coerceAtMost(1f),
        )
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset =
        when (style.placement) {
            // Every branch returns the popup's top-left offset, and its helper reports metrics as
            // a side effect.
            HawkinsTooltip.Placement.TopCenter -> {
                placeAbove(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.CENTER)
            }

            HawkinsTooltip.Placement.TopEnd -> {
                placeAbove(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.END)
            }

            HawkinsTooltip.Placement.TopStart -> {
                placeAbove(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.START)
            }

            HawkinsTooltip.Placement.BottomCenter -> {
                placeBelow(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.CENTER)
            }

            HawkinsTooltip.Placement.BottomEnd -> {
                placeBelow(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.END)
            }

            HawkinsTooltip.Placement.BottomStart -> {
                placeBelow(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.START)
            }

            // End means the right side in LTR and the left side in RTL.
            HawkinsTooltip.Placement.End -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    placeRight(anchorBounds, windowSize, popupContentSize)
                } else {
                    placeLeft(anchorBounds, windowSize, popupContentSize)
                }
            }

            // Start is the mirror of End.
            HawkinsTooltip.Placement.Start -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    placeLeft(anchorBounds, windowSize, popupContentSize)
                } else {
                    placeRight(anchorBounds, windowSize, popupContentSize)
                }
            }
        }

    /**
     * Horizontal alignment of a popup placed above or below the anchor.
     */
    private enum class Alignment {
        START,
        CENTER,
        END,
    }

    private fun placeAbove(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        alignment: Alignment,
    ): IntOffset {
        // Horizontal alignment
        val xpos = alignedX(anchorBounds, layoutDirection, popupContentSize, windowSize, alignment)

        // Vertical positioning
        val arrowHeight = with(density) { style.arrowHeight.toPx().toInt() }
        // The Y coordinate that the arrow tip may reach, spacing pixels above the anchor.
        val minYTarget = anchorBounds.top - with(density) { style.spacing.toPx().toInt() }
        // The popup's bottom edge sits spacing + arrowHeight above the anchor. With top 500,
        // spacing 8, height 120 and arrow 12, the top is 360. The top never goes above
        // screenEdgePadding.
        val row = (minYTarget - popupContentSize.height - arrowHeight)
            .coerceAtMost(anchorBounds.top).coerceAtLeast(screenEdgePadding)

        // The available width depends only on alignment and direction, not on the popup's actual
        // width.
        val availableWidth = calculateAvailableWidth(anchorBounds, windowSize, layoutDirection, alignment)
        // Vertical room between the top clamp and the anchor, less the arrow. For example, top
        // 500, padding 36 and arrow 12 give 452.
        val availableHeight = anchorBounds.top - screenEdgePadding - arrowHeight

        // The content rectangle is clipped at the right margin and at the anchor's top before the
        // horizontal fraction is taken.
        val bias = biasFor(
            anchorBounds,
            IntRect(
                left = xpos,
                top = row,
                right = (popupContentSize.width + xpos).coerceAtMost(windowSize.width - viewportMargin),
                bottom = (popupContentSize.height + row).coerceAtMost(anchorBounds.top),
            ),
        ).pivotFractionX

        onMetrics(
            PopupMetrics(
                availableWidth,
                availableHeight,
                when (alignment) {
                    // Every alignment's bias is mirrored for RTL here, as in placeBelow.
                    Alignment.CENTER -> if (layoutDirection == LayoutDirection.Ltr) bias else 1f - bias
                    else -> if (layoutDirection == LayoutDirection.Ltr) bias else 1f - bias
                },
            ),
        )

        // The offset's Y may equal screenEdgePadding even when the popup is taller than the room
        // above the anchor.
        return IntOffset(xpos, row)
    }

    private fun placeBelow(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        alignment: Alignment,
    ): IntOffset {
        val xpos = alignedX(
            anchorBounds,
            layoutDirection,
            popupContentSize = popupContentSize,
            windowSize,
            alignment,
        )

        // Vertical positioning
        val arrowHeight = with(density) { style.arrowHeight.toPx().toInt() }
        // Spacing is kept as a float here and the sum is rounded, whereas placeAbove truncates
        // spacing separately.
        val minYTarget = (anchorBounds.bottom + with(density) { style.spacing.toPx() } + arrowHeight).roundToInt()
        // The popup's top sits spacing + arrowHeight below the anchor. It never starts above
        // anchorBounds.bottom.
        val row = minYTarget.coerceAtMost(windowSize.height - viewportMargin).coerceAtLeast(anchorBounds.bottom)

        val availableWidth = calculateAvailableWidth(
            anchorBounds = anchorBounds,
            windowSize = windowSize,
            layoutDirection = layoutDirection,
            alignment = alignment,
        )
        // Room below the anchor down to the bottom margin, less the arrow. For example, window
        // height 800, anchor bottom 600, margin 8 and arrow 12 give 180.
        val availableHeight = windowSize.height - anchorBounds.bottom - viewportMargin - arrowHeight

        // The content is clipped at the right and bottom margins, and only the horizontal fraction
        // is kept.
        val bias = biasFor(
            anchorBounds,
            IntRect(
                left = xpos,
                top = row,
                right = (popupContentSize.width + xpos).coerceAtMost(windowSize.width - viewportMargin),
                bottom = (popupContentSize.height + row).coerceAtMost(windowSize.height - viewportMargin),
            ),
        ).pivotFractionX

        // The bias is mirrored in RTL, so it is measured from the start side.
        onMetrics(
            PopupMetrics(
                availableWidth,
                availableHeight,
                if (layoutDirection != LayoutDirection.Ltr) 1f - bias else bias,
            ),
        )
        return IntOffset(xpos, row)
    }

    /**
     * Places the popup to the left of the anchor, vertically centered, and reports a vertical
     * arrow bias.
     */
    private fun placeLeft(anchorBounds: IntRect, windowSize: IntSize, popupContentSize: IntSize): IntOffset {
        // The spacing and arrow pixel values are each truncated before they are subtracted.
        val minXTarget = anchorBounds.left -
            with(density) { style.spacing.toPx().toInt() } -
            with(density) { style.arrowHeight.toPx().toInt() }
        // Rightmost edge the popup may reach when placed left of the anchor.
        val maxX = minXTarget.coerceIn(viewportMargin, windowSize.width - viewportMargin)

        // The left edge is chosen so that the right edge meets maxX. For example, maxX 280 and
        // width 200 give 80. A popup wider than the room is pinned at viewportMargin and overruns
        // maxX.
        val preCalcX =
            (maxX - popupContentSize.width)
                .coerceIn(viewportMargin, maxX)
        val row = calculateCenteredY(anchorBounds, windowSize, popupContentSize)

        // Width is the room from the left margin to maxX. Height is the window height less the top
        // padding and bottom margin. The bias is the anchor's vertical fraction within the clipped
        // content.
        onMetrics(
            PopupMetrics(
                maxX - viewportMargin,
                windowSize.height - (screenEdgePadding + viewportMargin),
                biasFor(
                    anchorBounds,
                    IntRect(
                        left = preCalcX,
                        top = row,
                        right = (popupContentSize.width + preCalcX).coerceAtMost(maxX),
                        bottom = (popupContentSize.height + row).coerceAtMost(windowSize.height - viewportMargin),
                    ),
                ).pivotFractionY,
            ),
        )
        // The X here is the pre-clamped left edge, so the returned offset matches the rectangle
        // used for the bias.
        return IntOffset(preCalcX, row)
    }

    /**
     * Places the popup to the right of the anchor, vertically centered, and reports a vertical
     * arrow bias.
     */
    private fun placeRight(anchorBounds: IntRect, windowSize: IntSize, popupContentSize: IntSize): IntOffset {
        val minXTarget = anchorBounds.right +
            with(density) { style.spacing.toPx().toInt() } +
            with(density) { style.arrowHeight.toPx().toInt() }
        // Leftmost edge the popup may start at when placed right of the anchor.
        val minX = minXTarget.coerceIn(viewportMargin, windowSize.width - viewportMargin)
        // Rightmost allowed coordinate; widths beyond it are clipped for the bias and counted out
        // of the available width.
        val maxX = windowSize.width - viewportMargin

        val row = calculateCenteredY(anchorBounds, windowSize, popupContentSize)
        // This always equals minX, because minX is minXTarget clamped to a range whose upper bound
        // is maxX and whose lower bound is no tighter.
        val preCalcX = minXTarget.coerceIn(minX, maxX)

        // The available width is the room from minX to the right margin. For example, window width
        // 400, margin 8 and minX 250 give 142.
        onMetrics(
            PopupMetrics(
                maxX - minX,
                windowSize.height - (screenEdgePadding + viewportMargin),
                biasFor(
                    anchorBounds,
                    IntRect(
                        left = preCalcX,
                        top = row,
                        right = (popupContentSize.width + preCalcX).coerceAtMost(maxX),
                        bottom = (popupContentSize.height + row).coerceAtMost(windowSize.height - viewportMargin),
                    ),
                ).pivotFractionY,
            ),
        )
        return IntOffset(preCalcX, row)
    }

    /**
     * Sizes are in pixels. The bias is a 0..1 fraction along the popup's side facing the anchor:
     * horizontal for above and below placements, vertical for side placements.
     */
    data class PopupMetrics(val availableWidth: Int, val availableHeight: Int, val bias: Float) {
        /**
         * The text is labeled MetaData rather than with the class name.
         */
        override fun toString(): String = "MetaData(availableWidth=$availableWidth, availableHeight=$availableHeight, bias=$bias)"
    }
}
