/*
 * Loads images through an ImageRepository inside Compose and shows a loading slot, the image, or
 * an error slot. Each remember function runs one repository call in a produceState coroutine keyed
 * on the url and exposes a Result that is null while loading. asyncImage uses the drawable variant
 * and chooses what to compose from that Result. In inspection mode no repository call is made, and
 * a drawn placeholder with a title is shown instead.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.DefaultTextColor
import com.netflix.hawkins.consumer.tokens.typography.DefaultTypography

private val defaultImageRepository = DefaultImageRepository

/**
 * Returns the fallback [ImageRepository] that is used in inspection mode.
 */
fun imageRepository(): ImageRepository = defaultImageRepository

/**
 * Exposes repository.loadBitmap as state: null while loading, then success or failure. A null url
 * yields a failure without calling the repository.
 */
@Composable
fun rememberBitmap(
    url: String?,
    repository: ImageRepository
): State<Result<Bitmap>?> {
    // Keyed on url, so a new url cancels the running load and starts over. Resetting value to null
    // first means callers show loading instead of the previous url's result.
    return produceState(initialValue = null, key1 = url) {
        value = null
        if (url == null) {
            value = Result.failure(IllegalArgumentException("url is null"))
            return@produceState
        }

        // runCatching turns any exception from the loader into a failed Result instead of letting
        // it escape the coroutine.
        value = runCatching { repository.loadBitmap(url) }
    }
}

/**
 * Same flow as rememberBitmap, but calls loadCachedBitmap.
 */
@Composable
fun rememberCachedBitmap(
    url: String?,
    repository: ImageRepository
): State<Result<Bitmap>?> {
    return produceState(initialValue = null, key1 = url) {
        value = null
        if (url == null) {
            value = Result.failure(IllegalArgumentException("url is null"))
            return@produceState
        }

        value = runCatching { repository.loadCachedBitmap(url) }
    }
}

/**
 * Drawable form of the same flow; asyncImage reads this one.
 */
@Composable
private fun rememberDrawable(
    url: String?,
    repository: ImageRepository
): State<Result<Drawable>?> {
    return produceState(initialValue = null, key1 = url) {
        value = null
        if (url == null) {
            value = Result.failure(IllegalArgumentException("url is null"))
            return@produceState
        }

        value = runCatching { repository.loadDrawable(url) }
    }
}

@Composable
fun asyncImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    repository: ImageRepository = if (LocalInspectionMode.current) {
        defaultImageRepository
    } else {
        requireNotNull(LocalImageRepository.current) {
            "imageRepository is required if you're not using `ProvideLocalImageRepository`"
        }
    },
    placeholder: @Composable BoxScope.() -> Unit = {
        PlaceholderWithTitle()
    },
    onSuccess: () -> Unit = {},
    error: @Composable BoxScope.(Throwable) -> Unit = {
        PlaceholderWithTitle()
    },
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    title: String? = "$contentDescription\n$url"
) {
    // Returns before rememberDrawable, so no load is started in previews.
    if (LocalInspectionMode.current) {
        PlaceholderWithTitle(modifier = modifier, title = title)
        return
    }

    val state = rememberDrawable(url, repository)
    val value = state.value

    when {
        // Null covers both the first load and each reload after a url change.
        value == null -> {
            Box(modifier = modifier) {
                placeholder()
            }
        }

        value.isSuccess -> {
            // getOrNull is non-null here because isSuccess was checked.
            val bitmap = rememberDrawablePainter(drawable = value.getOrNull())
            Image(
                painter = bitmap,
                contentDescription = contentDescription,
                modifier = modifier,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
            // Runs as part of composition, so it is called again on every recomposition while the
            // image is shown, not just once.
            onSuccess()
        }

        else -> {
            Box(modifier = modifier) {
                // Not null and not success means failure, so exceptionOrNull always has a value
                // here.
                error(value.exceptionOrNull()!!)
            }
        }
    }
}

@Composable
private fun PlaceholderWithTitle(modifier: Modifier = Modifier, title: String? = null) {
    Box(modifier = modifier) {
        // matchParentSize makes the icon fill whatever size the Box gets from the modifier or the
        // title text, without affecting that size.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawPlaceholderIcon(parent = this)
        }
        if (title != null) {
            HawkinsText(
                text = title,
                modifier = Modifier.align(Alignment.Center).padding(8.dp),
                typography = DefaultTypography,
                color = DefaultTextColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

// Outlined rectangle and oval with both diagonals crossed through the area.
private fun drawPlaceholderIcon(parent: DrawScope) {
    val stroke = Stroke(width = 2f)
    // Half the stroke width keeps the outline inside the bounds. With width 100, the rect spans 1
    // to 99, so the 2px stroke covers 0 to 100.
    val inset = stroke.width / 2f
    val color = Color.Gray
    parent.drawRect(
        color = color,
        topLeft = Offset(inset, inset),
        size = Size(parent.size.width - stroke.width, parent.size.height - stroke.width),
        style = stroke,
    )
    parent.drawOval(
        color = color,
        topLeft = Offset(inset, inset),
        size = Size(parent.size.width - stroke.width, parent.size.height - stroke.width),
        style = stroke,
    )
    parent.drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(parent.size.width, parent.size.height),
        strokeWidth = stroke.width
    )
    parent.drawLine(
        color = color,
        start = Offset(0f, parent.size.height),
        end = Offset(parent.size.width, 0f)
    )
}
