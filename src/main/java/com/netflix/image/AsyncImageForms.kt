/*
 * Wraps asyncImage in four entry points that all end up there, so every form shares its loading
 * and placeholder handling. The URL form calls asyncImage directly, and the other three forward to
 * the URL form. The RemoteImage form that takes Any? turns its model into a URL with a safe-call
 * toString. A null model therefore stays null instead of becoming a text URL.
 */
package com.netflix.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/*
 * The image loaded from a URL (asyncImage) in the forms the discovery menu calls it: by the
 * image's URL (the profile card) and by its model (the toolbar's logo).
 */

/** The image at [imageUrl]; [placeholder] shows while it loads (asyncImage's own when null). */
@Composable
fun AsyncImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // When there is no placeholder, the call leaves the argument out instead of passing null, so
    // asyncImage falls back to its own default placeholder.
    if (placeholder == null) {
        asyncImage(imageUrl, contentDescription, modifier, contentScale = contentScale)
    } else {
        // A caller's placeholder is passed through only on this branch.
        asyncImage(imageUrl, contentDescription, modifier, placeholder = placeholder, contentScale = contentScale)
    }
}

/** The image whose URL is [model]. */
@Composable
fun AsyncImage(
    model: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = asyncImage(model, contentDescription, modifier, contentScale = contentScale)

/** The game details page's remote image at [url]; [placeholder] shows while it loads (asyncImage's own when null). */
@Composable
fun RemoteImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = AsyncImage(imageUrl = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)

/** The game details page's remote image whose model is its address (the media carousel's items). */
@Composable
fun RemoteImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = AsyncImage(imageUrl = model?.toString(), contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, contentScale = contentScale)
