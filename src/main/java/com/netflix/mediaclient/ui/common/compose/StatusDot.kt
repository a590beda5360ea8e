/*
 * Draws simple status shapes, a hollow ring or a solid circle, on a Canvas that fills whatever
 * bounds the caller's modifier sets. Each public composable wraps a Box so that sizing stays with
 * the modifier. It then delegates to a private DrawScope helper that works in pixels.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp

@Composable
fun Ring(color: Color, width: Dp, modifier: Modifier = Modifier) {
    Box(modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The stroke width is converted from dp to pixels here because the helper's geometry
            // is all in pixels.
            drawRing(color, width.toPx())
        }
    }
}

@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, x: Float = 0f, y: Float = 0f) {
    Box(modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawOffsetCircle(color, x, y)
        }
    }
}

/**
 * Builds the band by subtracting an inner oval, inset by strokeWidth on every side, from the outer
 * oval. With a height of 40px and a stroke of 4px, the outer oval spans 0..40 and the inner one
 * 4..36, leaving a 4px band. Only the height is read, so the ring is anchored at the top-left.
 */
private fun DrawScope.drawRing(color: Color, strokeWidth: Float) {
    // The ring's outer diameter follows the canvas height
    val diameter = size.height.toDp().toPx()
    drawPath(
        Path.combine(
            PathOperation.Difference,
            Path().apply { addOval(Rect(0f, 0f, diameter, diameter)) },
            Path().apply {
                addOval(
                    Rect(
                        strokeWidth,
                        strokeWidth,
                        diameter - strokeWidth,
                        diameter - strokeWidth
                    )
                )
            }
        ),
        color
    )
}

/**
 * drawCircle with no radius or center uses the canvas center and half the shorter side; translate
 * then shifts it by x and y, which are in pixels, not dp.
 */
private fun DrawScope.drawOffsetCircle(color: Color, x: Float, y: Float) {
    translate(x, y) { drawCircle(color) }
}
