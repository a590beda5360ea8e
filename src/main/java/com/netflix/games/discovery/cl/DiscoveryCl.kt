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

    /** The discovery menu asked for its page. */
    fun logDiscoveryMenuRequested()

    /*
     * The discovery menu's names for the events above.
     */

    fun log(trackingInfo: TrackingInfo) = logPresented(trackingInfo)

    fun logFailure(message: String) = logError(message)

    /** The id that the menu's visit shares with the page or game that a click opens. */
    fun getDiscoveryClInfoForDiscoveryMenu(): String = generateId()

    fun putCasting(trackingInfo: TrackingInfo) = logSelected(trackingInfo)

    fun logDeviceClick(trackingInfo: TrackingInfo, sharedMetadataUuid: String) = logSharedMetadata(trackingInfo, sharedMetadataUuid)

    fun logDisplayPageClick(trackingInfo: TrackingInfo) = logGameDetailsNavigation(trackingInfo)
}
