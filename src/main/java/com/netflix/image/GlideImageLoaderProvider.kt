/*
 * Loads images through Glide and hands them to coroutines. Each suspend load call starts a Glide
 * request tied to the activity and suspends until a request listener resumes the continuation with
 * the bitmap or drawable, or with the load error. GlideImageLoaderProvider only holds the activity
 * and creates a GlideImageLoader that reads it from the provider. Any exception thrown while
 * building or submitting a request resumes the continuation with that exception instead of leaving
 * it suspended. Each listener returns false, so Glide goes on to deliver the resource or error to
 * the request's target as well.
 */
package com.netflix.image

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class GlideImageLoaderProvider(
    private val activity: Activity,
) : ImageLoaderProvider {
    @SuppressLint("CheckResult")
    override fun imageLoader(): ImageLoader = GlideImageLoader(this)

    /**
     * The loader keeps a reference to its provider, so every request uses the provider's activity
     * as the Glide context.
     */
    class GlideImageLoader(
        private val imageLoader: GlideImageLoaderProvider,
    ) : ImageLoader {
        // submit() starts the request without a view target, and its returned value is not kept.
        // The bitmap comes back only through BitmapListener, which resumes this suspended call.
        override suspend fun loadBitmap(url: String): Bitmap =
            suspendCoroutine { continuation ->
                runCatching {
                    Glide
                        .with(
                            imageLoader.activity,
                        ).asBitmap()
                        .load(url)
                        .listener(BitmapListener(continuation))
                        .submit()
                }.onFailure { continuation.resumeWith(Result.failure(it)) }
            }

        override suspend fun loadBlurredBitmap(url: String): Bitmap =
            suspendCoroutine { continuation ->
                runCatching {
                    // On API 31 (Android 12) and above, the call fails at once with
                    // UnsupportedOperationException. onFailure turns this into a failed resume, so
                    // callers get that exception instead of a blurred image.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
                    }

                    // The bitmap passes through a BlurTransformation built with the activity
                    // before the listener receives it.
                    Glide
                        .with(
                            imageLoader.activity,
                        ).asBitmap()
                        .load(url)
                        .transform(
                            com.netflix.image.BlurTransformation(imageLoader.activity),
                        ).listener(BlurredBitmapListener(continuation))
                        .submit()
                }.onFailure { continuation.resumeWith(Result.failure(it)) }
            }

        // Without asBitmap, the request yields a Drawable of whatever type Glide decodes for the
        // url.
        override suspend fun loadDrawable(url: String): Drawable =
            suspendCoroutine { continuation ->
                runCatching {
                    Glide
                        .with(
                            imageLoader.activity,
                        ).load(url)
                        .listener(DrawableListener(continuation))
                        .submit()
                }.onFailure { continuation.resumeWith(Result.failure(it)) }
            }

        // Bridges one Glide drawable request to one continuation. A continuation can be resumed
        // only once, so a listener instance serves a single request.
        class DrawableListener(
            private val continuation: Continuation<Drawable>,
        ) : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                continuation.resumeWith(
                    Result.success(resource),
                )
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                continuation.resumeWith(Result.failure(e!!))
                return false
            }
        }

        // The bitmap counterpart of DrawableListener, used by loadBitmap; the first result or
        // failure Glide reports resumes the waiting caller.
        class BitmapListener(
            private val continuation: Continuation<Bitmap>,
        ) : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                continuation.resumeWith(
                    Result.success(resource),
                )
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                continuation.resumeWith(Result.failure(e!!))
                return false
            }
        }

        // Behaves as BitmapListener does; loadBlurredBitmap is its only user in this file.
        class BlurredBitmapListener(
            private val continuation: Continuation<Bitmap>,
        ) : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                continuation.resumeWith(
                    Result.success(resource),
                )
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                continuation.resumeWith(Result.failure(e!!))
                return false
            }
        }
    }
}
