/*
 * Loads images for a bundle string through suspending calls that return a bitmap, drawable or
 * preview, or null. create gets its instance from MetricsProvider.
 */
package com.netflix.e

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface MetricSource {

    suspend fun loadBitmap(bundle: String): Bitmap?

    suspend fun loadDrawable(bundle: String): Drawable?

    suspend fun loadPreview(bundle: String): Bitmap?

    companion object {
        fun create(activity: Activity): MetricSource = MetricsProvider.create(activity).metric
    }
}
