/*
 * Declares the data source behind the social UI as Flow streams of SocialItem lists, entries and
 * counts, plus suspend calls that load, save, update, remove or submit items. Single-ID calls
 * return a NetflixResult holding either a SocialOperationResult or a nullable item, while bulk
 * calls return the resulting item list. A few members bypass NetflixResult altogether, so callers
 * must read their plain return values.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.entries.SocialEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.common.validation.Validations.Validation
import kotlinx.coroutines.flow.Flow

/**
 * Data source behind the social UI.
 */
internal interface SocialRepo {
    val all: Flow<List<SocialItem>>

    val found: Flow<List<SocialItem>>

    val updates: Flow<List<SocialItem>>

    val count: Flow<Int>

    val validations: Flow<Int>

    /**
     * Loads an item by its ID.
     * @param id The ID of the item to load
     */
    suspend fun load(id: String): NetflixResult<SocialItem?>

    suspend fun find(id: String): NetflixResult<SocialItem?>

    suspend fun loadAll(): NetflixResult<List<SocialItem>>

    suspend fun save(id: String): NetflixResult<SocialOperationResult>

    suspend fun saveAll(): NetflixResult<List<SocialItem>>

    suspend fun update(id: String): NetflixResult<SocialOperationResult>

    suspend fun updateAll(): NetflixResult<List<SocialItem>>

    suspend fun remove(id: String): NetflixResult<SocialOperationResult>

    suspend fun removeAll(): NetflixResult<List<SocialItem>>

    suspend fun add(id: String): NetflixResult<SocialOperationResult>

    suspend fun cancel(id: String): NetflixResult<SocialOperationResult>

    suspend fun clear(id: String): NetflixResult<SocialOperationResult>

    suspend fun submit(request: SocialRequest): NetflixResult<SocialOperationResult>

    val entries: Flow<List<SocialItem>>

    val localEntries: Flow<List<SocialEntry>>

    suspend fun updateVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

    /**
     * userProfile, label and visibility are plain nullable properties, so they give a current
     * value rather than a stream of changes.
     */
    val userProfile: UserProfile?

    val label: String?

    suspend fun validate(): Validation

    /**
     * Overloads remove(id) with a list of entries and returns Unit, so no NetflixResult reports
     * its outcome.
     */
    suspend fun remove(remote: List<SocialEntry>)
    /**
     * Returns a nullable list instead of a NetflixResult, so callers must handle null separately
     * from an empty list.
     */
    suspend fun fetchEntries(): List<SocialEntry>?
    suspend fun total(): Int

    val visibility: OnlineVisibilitySetting?

    /** Fetches the online visibility setting. */
    suspend fun findOnline(): NetflixResult<OnlineVisibilitySetting>
}
