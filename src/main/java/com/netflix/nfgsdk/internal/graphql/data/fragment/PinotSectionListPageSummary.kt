/*
 * Holds page-summary fields read from a GraphQL fragment, with optional tracking info whose
 * nullable typed branch carries game identifiers.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotSectionListPageSummary(
    val expiresTime: Any?,
    val id: String,
    val version: String?,
    val sessionId: String?,
    val displayString: String?,
    val trackingInfo: TrackingInfo?
) : Fragment.Data {
    data class TrackingInfo(
        val __typename: String,
        val requestId: String,
        val onPinotGamesSdkPageTrackingInfo: OnPinotGamesSdkPageTrackingInfo?
    )

    data class OnPinotGamesSdkPageTrackingInfo(
        val gameId: String?,
        val gameUnifiedEntityId: String?
    )
}
