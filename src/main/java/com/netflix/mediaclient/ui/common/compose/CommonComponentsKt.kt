/*
 * Compose modifiers and one composable for list and loading UI. The fading-edge modifiers draw the
 * content into an offscreen layer and then mask it with a transparent-to-black gradient. The
 * list-driven horizontal variant works out its fade ratios from the LazyListState scroll position
 * and layout. The impression modifiers call back from a LaunchedEffect, either while a keyed item
 * sits in the list's visible items or as soon as they enter composition. The rest covers a looping
 * shimmer background, conditional modifier helpers, and a success checkmark that fades in, rotates
 * upright and then reports completion.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource

import com.netflix.hawkins.consumer.icons.IconSize as HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.icons.CircleCheckmarkFillIcon as SuccessIcon
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as ShimmerColor
import com.netflix.hawkins.consumer.tokens.color.Positive as SuccessIconColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.nfgsdk.R

import kotlinx.coroutines.delay

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

/**
 * The fade amount is compared with pixel scroll offsets and divided by the viewport width, so it
 * acts as a pixel length. For example, 48 on a 480 px viewport gives a ratio of 0.1. The
 * derivedStateOf blocks make readers update only when a computed ratio actually changes.
 */
fun Modifier.horizontalFadingEdge(
    fadeFraction: Float,
    listState: LazyListState
): Modifier = composed {
    val startFade by remember {
        derivedStateOf { fadeStartOffset(listState, fadeFraction) }
    }
    val endFade by remember {
        derivedStateOf { lastItemFraction(listState, fadeFraction) }
    }
    horizontalFadingEdge(fadeStartRatio = startFade, fadeEndRatio = endFade)
}
private fun fadeStartOffset(
    listState: LazyListState,
    fadeFraction: Float
): Float {
    // Before the first layout the width is 0, so this check avoids dividing by zero.
    if (listState.layoutInfo.viewportSize.width == 0) {
        return 0f
    }
    // If the first item is visible at the start of the list, the scroll offset limits
    // the start fading edge.
    val firstItemFadeOffset = if (listState.firstVisibleItemIndex == 0) {
        // While the first item is showing, the fade grows with the scroll. At rest the offset is
        // 0, so there is no start fade. Scrolled 20 px with a fade of 48 on a 480 px viewport, the
        // ratio is 20/480, about 0.042.
        listState.firstVisibleItemScrollOffset.toFloat().coerceAtMost(fadeFraction)
    } else {
        fadeFraction
    }
    return firstItemFadeOffset / listState.layoutInfo.viewportSize.width
}
private fun lastItemFraction(
    listState: LazyListState,
    endFadingEdgeFraction: Float
): Float {
    val layoutInfo = listState.layoutInfo
    if (listState.layoutInfo.viewportSize.width == 0) {
        return 0f
    }
    var endFadeFraction = endFadingEdgeFraction
    // Only limit the fade by the last visible item if it is the last item in the list.
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
        ?.takeIf { it.index == layoutInfo.totalItemsCount - 1 }
    if (lastVisibleItem != null) {
        // This is the width left for items once both content paddings are removed.
        val contentWidth = layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding
        // This is how far the last item reaches past the content width, clamped to 0..fade. For a
        // viewport of 480, after-padding of 16 and a last item at offset 400 with size 100, the
        // result is 400+100-464 = 36, giving a ratio of 36/480 = 0.075.
        endFadeFraction = (lastVisibleItem.offset + lastVisibleItem.size - contentWidth).toFloat()
            .coerceAtMost(endFadeFraction).coerceAtLeast(0f)
    }
    return endFadeFraction / listState.layoutInfo.viewportSize.width
}
fun Modifier.horizontalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float
): Modifier {
    // Alpha rises from 0 to 1 across the start ratio, stays opaque in the middle, and falls back
    // to 0 across the end ratio.
    val edgeGradient = Brush.horizontalGradient(
        0f to Color.Transparent,
        fadeStartRatio to Color.Black,
        (1f - fadeEndRatio) to Color.Black,
        1f to Color.Transparent
    )
    // Offscreen compositing lets the gradient mask the drawn content.
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            // DstIn keeps the drawn content only where the gradient is opaque, so the transparent
            // ends fade the content out.
            drawRect(brush = edgeGradient, blendMode = BlendMode.DstIn)
        }
}
/**
 * This is the vertical counterpart, with ratios taken along the height. The caller supplies them
 * directly.
 */
fun Modifier.verticalFadingEdge(
    fadeStartRatio: Float,
    fadeEndRatio: Float
): Modifier {
    val edgeGradient = Brush.verticalGradient(
        0f to Color.Transparent,
        fadeStartRatio to Color.Black,
        (1f - fadeEndRatio) to Color.Black,
        1f to Color.Transparent
    )
    return graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(brush = edgeGradient, blendMode = BlendMode.DstIn)
        }
}
fun <T : Any> Modifier.impression(
    key: T,
    listState: LazyListState,
    onItemViewed: (T) -> Unit
): Modifier = composed {
    val isKeyVisible by remember {
        derivedStateOf {
            // The key must equal the key given to the lazy list item, because it is compared with
            // LazyListItemInfo.key.
            listState.layoutInfo.visibleItemsInfo.any { it.key == key }
        }
    }
    if (isKeyVisible) {
        // The effect starts each time this branch enters composition. An item that scrolls out and
        // back in therefore reports again.
        LaunchedEffect(Unit) { onItemViewed(key) }
    }
    this
}
fun Modifier.impression(
    onItemViewed: () -> Unit
): Modifier = composed {
    // This runs once each time the modified element enters composition.
    LaunchedEffect(Unit) { onItemViewed() }
    this
}
@Composable
fun Modifier.shimmerBrush(
    gradientWidth: Int = 250,
    gradientHeight: Float = 270f,
    durationMillis: Int = 1500,
    color: Color = resolveColor(ShimmerColor),
): Modifier {
    return composed {
        val colors: List<Color> = listOf(
            color.copy(alpha = 0.2f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.4f),
            color.copy(alpha = 0.3f),
            color.copy(alpha = 0.2f)
        )
        // The travel distance is durationMillis plus gradientWidth. With the defaults, the band
        // moves 1750 px in 1500 ms at a linear speed, then restarts from 0.
        val animationDistance = durationMillis + gradientWidth
        val transition = rememberInfiniteTransition(label = "Shimmer transition")
        val shimmerTranslateAnim: Float by transition.animateFloat(
            initialValue = 0f,
            targetValue = animationDistance.toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = durationMillis,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            ),
            label = "Shimmer loading animation"
        )
        // The gradient spans from 250 px behind the animated x to the animated x, and slopes down
        // to the gradient height, so the bright band sweeps diagonally.
        background(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(x = shimmerTranslateAnim - gradientWidth, y = 0f),
                end = Offset(x = shimmerTranslateAnim, y = gradientHeight),
            )
        )
    }
}
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this }
): Modifier {
    // The else branch returns the chain unchanged unless the caller passes ifFalse.
    return if (condition) ifTrue(this) else ifFalse(this)
}
/**
 * Applies [ifNotNull] to this modifier when [argument] is not null, otherwise [ifNull].
 * @param argument nullable Argument, for passing to the conditional modifiers
 * @param ifNotNull ifNotNull modifiers, will apply the modifier to this chain if [argument] is not null
 * @param ifNull ifNull extension, will only apply if [argument] is null
 */
fun <T> Modifier.nullConditional(
    argument: T?,
    ifNotNull: Modifier.(T) -> Modifier,
    ifNull: Modifier.() -> Modifier = { this }
): Modifier {
    return if (argument != null) ifNotNull(this, argument) else ifNull(this)
}
/**
 * This spec lasts 1000 ms with no delay. The fade-in and the rotation share it, so they run in
 * step.
 */
private val loadingAnimationSpec: TweenSpec<Float> = TweenSpec(1000, 0, FastOutSlowInEasing)
@Composable
fun AnimatedSuccess(
    visible: Boolean,
    modifier: Modifier = Modifier,
    iconSize: HawkinsIconSize = HawkinsIconSize.Standard,
    onFinished: (() -> Unit)?,
) = AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(animationSpec = loadingAnimationSpec)
) {
    // Starting at -180 makes the icon turn half a circle to upright.
    val rotationDegree = remember { Animatable(-180f) }
    LaunchedEffect(Unit) {
        // Holding for 500 ms after the rotation means onFinished fires about 1.5 s after the
        // content appears.
        try {
            rotationDegree.animateTo(0f, loadingAnimationSpec)
            delay(500L)
        } finally {
            // Because this is in finally, the callback also runs if the effect is cancelled early,
            // for example when the content leaves composition.
            onFinished?.invoke()
        }
    }

    Icon(
        SuccessIcon,
        stringResource(R.string.social_action_success_content_description),
        Modifier.rotate(rotationDegree.value),
        iconSize,
        resolveColor(SuccessIconColor)
    )
}
