package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * Suspending source for discovery pages, single game details and a section's next entities.
 */
interface DiscoveryRepo {
    /**
     * The menu page at [path], its sections from [pageToken] (the page's end cursor), or from the
     * first when null.
     */
    suspend fun getDiscoveryPage(
        path: String,
        pageToken: String? = null
    ): PinotGamesSdkMenuPageNewQuery.Data

    suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game

    /**
     * The section of [sectionEdgeId] again, with its entities from [entityCursor].
     */
    suspend fun fetchCarouselEntities(
        sectionEdgeId: String,
        entityCursor: String?
    ): PinotSectionData
}
