package com.netflix.imageloader

import android.graphics.drawable.Drawable
import androidx.compose.runtime.ProduceStateScope as StateProducerScope

/**
 * Loading the drawable from [repository] associated to the [url].
 * Clears the current value first, then publishes the result.
 * @param url Can be null.
 */
internal suspend fun StateProducerScope<Result<Drawable>?>.emitLoadedDrawable(url: String?, repository: ImageRepository) {

    // Clearing first lets collectors drop the old drawable while the load runs.
    value = null

    // A null url becomes a failed Result, not a thrown exception.
    val result = runCatching {
        requireNotNull(url) { "url is null" }
        repository.loadDrawable(url)
    }

    value = result
}
