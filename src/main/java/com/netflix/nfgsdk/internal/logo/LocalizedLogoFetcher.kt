/*
 * Queries the GraphQL repository for the localized games logo and returns the first global asset's
 * artwork URL, or null. Only Apollo failures are caught, logged and turned into null, and both
 * public methods return the same value.
 */
package com.netflix.nfgsdk.internal.logo

import com.apollographql.apollo.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics as LocalizedNetflixGamesLogoQuery
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * The address of the games brand logo in the player's language (the LocalizedNetflixGamesLogo
 * query), which the sign-in and menu screens show; null when it can't be had.
 */
class LocalizedLogoFetcher(private val graphQLRepository: GraphQLRepository) {
    /**
     * Any null along the chain (no data, an empty asset list or no artwork) also yields null, the
     * same result the caller gets when the request fails.
     */
    suspend fun fetchLogo(): String? = try {
        graphQLRepository.query(LocalizedNetflixGamesLogoQuery())
            .data?.globalAssets?.firstOrNull()?.artwork?.url
    } catch (e: ApolloException) {
        Log.e(TAG, "Failed to fetch the localized logo: ${e.localizedMessage}")
        null
    }

    /** The same address, under the name the moderation screen asks it by (GamesLogoSource). */
    suspend fun getLocalizedLogo(): String? = fetchLogo()

    companion object {
        private const val TAG = "nf_LocalizedLogoFetcher"
    }
}
