/*
 * Provides the single ImageRepository object that imageRepository() returns and asyncImage picks
 * in inspection mode, where asyncImage returns before loading anything.
 */
package com.netflix.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

internal object DefaultImageRepository : ImageRepository {
    override suspend fun loadCachedBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }

    override suspend fun loadDrawable(url: String): Drawable {
        TODO("Not yet implemented")
    }

    override suspend fun loadBitmap(url: String): Bitmap {
        TODO("Not yet implemented")
    }
}
