package com.netflix.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * An image loaded from [url] through the app's image repository; [placeholder] shows while it
 * loads and when it fails.
 */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    asyncImage(
        url = url,
        contentDescription = contentDescription,
        modifier = modifier,
        repository = imageRepository(),
        placeholder = placeholder,
        error = { placeholder() },
        contentScale = contentScale,
    )
}

/** [RemoteImage] for a [model] that stands for its image's address (its text form). */
@Composable
fun RemoteImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: @Composable BoxScope.() -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) = RemoteImage(url = model?.toString(), contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)
