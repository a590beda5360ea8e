package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope as StateProducerScope

/**
 * Fetch the bitmap from [repository] associated to the [url].
 * Clears the current value first, then publishes the result.
 * @param url Can be null.
 */
internal suspend fun StateProducerScope<Result<Bitmap>?>.emitFetchedBitmap(url: String?, repository: ImageRepository) {

    // Clearing first lets collectors drop the old bitmap while the fetch runs.
    value = null

    // A null url becomes a failed Result, not a thrown exception.
    val result = runCatching {
        requireNotNull(url) { "url is null" }
        repository.fetchBitmap(url)
    }

    value = result
}
