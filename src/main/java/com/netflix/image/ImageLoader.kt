/*
 * Declares a suspending loader of bitmaps, blurred bitmaps and drawables by URL, and a provider
 * that hands such loaders out.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** Loads images from URLs; each call suspends until the image is there or its load failed. */
interface ImageLoader {
    /**
     * Suspends the caller until the bitmap is ready.
     */
    suspend fun loadBitmap(url: String): Bitmap

    /** The bitmap blurred; not supported on Android 12 or higher. */
    suspend fun loadBlurredBitmap(url: String): Bitmap

    suspend fun loadDrawable(url: String): Drawable
}

/** Hands out [ImageLoader]s, e.g. for one activity (see [GlideImageLoaderProvider]). */
interface ImageLoaderProvider {
    fun imageLoader(): ImageLoader
}
