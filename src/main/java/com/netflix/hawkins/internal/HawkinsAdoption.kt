/*
 * Checks the theme during composition and, for the debug theme only, adds a draw step that paints
 * the content and then strokes a border inside its bounds.
 */
package com.netflix.hawkins.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.DebugBorderColor
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

// Outlines the content with a border while the debug theme is active.
@Composable
fun Modifier.hawkinsAdoption(): Modifier {
    // Other themes get the receiver back unchanged.
    return if (LocalHawkinsTheme.current == HawkinsTheme.Debug) {
        val color = resolveColor(DebugBorderColor)
        this.drawWithContent { drawDebugBorder(color) }
    } else {
        this
    }
}

private fun ContentDrawScope.drawDebugBorder(color: Color) {
    // Drawing the content first puts the border on top of it.
    drawContent()
    val strokeWidth = 2.dp.toPx()
    // A stroke straddles its edge, so the rectangle is inset by half: at density 2, a 4px stroke
    // starts at (2,2) on a rect 4px smaller, so its outer edge sits at 0.
    val halfStroke = strokeWidth / 2
    drawRect(
        color = color,
        topLeft = Offset(halfStroke, halfStroke),
        size = size.copy(width = size.width - strokeWidth, height = size.height - strokeWidth),
        style = Stroke(width = strokeWidth),
    )
}
