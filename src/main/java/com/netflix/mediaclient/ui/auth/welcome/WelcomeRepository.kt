/*
 * Contract for fetching the kids billboard: one suspend call returning an image URL and tracking
 * info, either of which may be null.
 */
package com.netflix.mediaclient.ui.auth.welcome

/** The kids welcome's billboard image and how its impression is tracked. */
data class KidsImageUrlData(
    val imageUrl: String?,
    val trackingInfo: WelcomeBillboardTrackingInfo?,
)

/** What the kids welcome asks of the server: its billboard. */
interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData
}
