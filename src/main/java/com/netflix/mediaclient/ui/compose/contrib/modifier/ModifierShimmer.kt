package com.netflix.mediaclient.ui.compose.contrib.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawWithContent
import com.netflix.hawkins.consumer.tokens.color.LoadingColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor

/**
 * A [Modifier] that shimmers
 * Move the [Brush] gradually for indicating a repeated loading action
 *
 * @receiver modifier that gets a `shimmering` background; its content is not drawn. Example `Modifier.fillMaxSize()`
 * @param width of the shimmering effect
 * @param angle of the linear gradient
 * @param durationMillis that a animation cycle gets complete the move from start the end
 * @param color main color for the [Brush.linearGradient]
 */
@Composable
fun Modifier.shimmerBrush(
    width: Int = 250,
    angle: Float = 270f,
    durationMillis: Int = 1500,
    color: Color = resolveColor(LoadingColorToken)
): Modifier {
    // Alpha rises to the middle stop and falls back, so the brightest band sits in the centre of
    // the gradient. The list is rebuilt only when the color changes.
    val colors = remember(color) {
        listOf(
            color.copy(alpha = 0.2f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.4f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.2f)
        )
    }

    val transition = rememberInfiniteTransition(label = "Shimmer transition")
    // The band spans value - width to value. Running up to durationMillis + width moves it from
    // -width to durationMillis. With the defaults, that is 0 to 1750.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f, // creates the "loading" effect
        targetValue = (durationMillis + width).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = 400,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer loading animation",
    )

    // Each cycle restarts from 0 after the 400 ms delay. The gradient's end y is the angle value,
    // which sets how steep the band is.
    return background(
        brush = Brush.linearGradient(
            colors, start = Offset(translateAnimation.value - width, 0f),
            end = Offset(translateAnimation.value, angle),
        )
    ).drawWithContent {
        // Content is intentionally not drawn so only the shimmer background shows
    }
}
