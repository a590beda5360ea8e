package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import imagesource.ImageRepositoryImpl
import imagesource.ImageSource
import imagesource.SocialPlayerCards

/**
 * Every method suspends, and failures reach the caller as exceptions; the emit helpers wrap them
 * in a Result.
 */
interface ImageRepository : com.netflix.image.ImageRepository {

    /**
     * Load a bitmap from [url].
     *
     * @param url Image URL.
     *
     * @return Bitmap instance of the image.
     */
    override suspend fun loadBitmap(url: String): Bitmap

    /**
     * Load a drawable from [url].
     *
     * @param url Image URL.
     *
     * @return Drawable instance of the image.
     */
    override suspend fun loadDrawable(url: String): Drawable

    /**
     * Fetch a bitmap from [url].
     *
     * @param url Image URL.
     */
    suspend fun fetchBitmap(url: String): Bitmap

    /** The cached load of com.netflix.image is this repository's fetch. */
    override suspend fun loadCachedBitmap(url: String): Bitmap = fetchBitmap(url)


    companion object Factory {

        /**
         * Returns a new instance for the given [activity].
         */
        fun forActivity(
            activity: Activity,
        ): ImageRepository {
            // Each call returns a new ImageRepositoryImpl over the source that SocialPlayerCards
            // gives for this activity.
            val sner: ImageSource = SocialPlayerCards.from(activity)
            return ImageRepositoryImpl(
                imageSource = sner,
            )
        }
    }
}
