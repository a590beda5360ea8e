/*
 * Defines the suspending image source behind the image composables and a composition local that
 * carries one. Composables read LocalImageRepository, which stays null unless an ancestor calls
 * ProvideLocalImageRepository.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/** The images that [asyncImage] and [rememberBitmap] show, by URL. */
interface ImageRepository {
    suspend fun loadBitmap(url: String): Bitmap

    /** A bitmap that may come from the cache. */
    suspend fun loadCachedBitmap(url: String): Bitmap

    suspend fun loadDrawable(url: String): Drawable
}

/** The repository that [asyncImage] loads from unless it is handed one; none outside [ProvideLocalImageRepository]. */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }

/** Makes [provider] the [LocalImageRepository] of [content]. */
@Composable
fun ProvideLocalImageRepository(provider: ImageRepository, content: @Composable () -> Unit) {
    // The local is static, so providing a different repository recomposes the whole content rather
    // than only the composables that read it.
    CompositionLocalProvider(LocalImageRepository provides provider, content = content)
}
