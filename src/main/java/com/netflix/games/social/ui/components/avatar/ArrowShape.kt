/*
 * Clips a rounded rectangle by subtracting an oval near its top-left corner. Dp sizes are
 * converted to pixels with the given density on each call; layout direction is ignored, so the cut
 * always sits top-left.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

//draw a rectangle with a little ellipse cut from the corner
open class ArrowShape(
    private val cornerRadius: Dp,
    private val radius: Dp,
    private val offset: Dp,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Shadows the radius field with the corner rounding; the cut size is read through
        // this@ArrowShape.
        val radius = with(density) { cornerRadius.toPx() }

        val rr = Path().apply {
            addRoundRect(RoundRect(size.toRect(), radius, radius))
        }

        val cut = Path().apply {
            // Doubles the radius into the oval's diameter, so 11.5dp gives a 23dp oval.
            val cutRadius = 2f * with(density) {
                this@ArrowShape.radius.toPx()
            }

            // A negative offset pushes the oval partly outside the shape, e.g. -5.8dp with a 23dp
            // oval covers -5.8dp to 17.2dp on each axis.
            val cutOffset = with(density) { offset.toPx() }

            addOval(
                Rect(Offset(cutOffset, cutOffset), Size(cutRadius, cutRadius))
            )

        }

        return Outline.Generic(
            Path.combine(
                operation = PathOperation.Difference,
                path1 = rr,
                path2 = cut
            )
        )
    }

}
