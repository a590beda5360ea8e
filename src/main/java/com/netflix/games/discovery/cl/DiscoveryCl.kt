package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    fun logPresented(trackingInfo: TrackingInfo)

    fun logError(message: String, throwable: Throwable? = null)

    fun logGameDetailsNavigation(trackingInfo: TrackingInfo)

    fun generateId(): String

    fun logSharedMetadata(trackingInfo: TrackingInfo, xpType: String)

    /**
     * Resets the once-only presented tracking so items can be reported again.
     */
    fun clearPresented()

    fun logSelected(trackingInfo: TrackingInfo)
}
