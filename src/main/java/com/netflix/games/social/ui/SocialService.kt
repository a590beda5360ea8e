/*
 * Declares the operations and Flow streams the social UI uses, with most calls wrapped in
 * NetflixResult. Single-ID calls return a SocialOperationResult and bulk calls return a SocialItem
 * list.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.entries.SocialEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.nfgsdk.internal.graphql.data.type.OnlineVisibility
import kotlinx.coroutines.flow.Flow

/**
 * Operations and data streams used by the social UI.
 */
interface SocialService {
    val entries: Flow<List<SocialItem>>

    val metrics: Flow<List<SocialItem>>

    val validEntries: Flow<List<SocialItem>>
    val settings: Flow<List<SocialItem>>

    suspend fun findAll(): NetflixResult<List<SocialItem>>

    suspend fun find(id: String): NetflixResult<SocialItem>

    /**
     * sendRequest is overloaded on OnlineVisibility, SocialRequest and String, so the argument's
     * static type picks the overload.
     */
    suspend fun sendRequest(visibility: OnlineVisibility): NetflixResult<SocialOperationResult>

    /**
     * Returns Unit, so callers get no NetflixResult back for these entries.
     */
    suspend fun putItems(entries: List<SocialEntry>)

    suspend fun removeItems(): NetflixResult<List<SocialItem>>

    suspend fun setItem(id: String): NetflixResult<SocialOperationResult>

    suspend fun snapshot(): NetflixResult<List<SocialItem>>

    suspend fun setAll(): NetflixResult<List<SocialItem>>

    suspend fun sendRequest(request: SocialRequest): NetflixResult<SocialOperationResult>

    /**
     * Unlike the other bulk calls, putAll yields an OnlineVisibility value instead of an item
     * list.
     */
    suspend fun putAll(): NetflixResult<OnlineVisibility>

    val collectorName: String?

    suspend fun lookup(lookupId: String): NetflixResult<SocialItem>

    suspend fun sendRequest(id: String): NetflixResult<SocialOperationResult>

    suspend fun getItem(id: String): NetflixResult<SocialOperationResult>

    suspend fun removeItem(id: String): NetflixResult<SocialOperationResult>

    suspend fun validate(id: String): NetflixResult<SocialOperationResult>

    /**
     * A nullable current value rather than a Flow, so callers must handle null.
     */
    val visibility: OnlineVisibility?

    suspend fun putItem(id: String): NetflixResult<SocialOperationResult>

    companion object
}
