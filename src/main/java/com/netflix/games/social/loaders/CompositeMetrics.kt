/*
 * Both loaders hand loadList their relationship and the matching server fetch. loadList fetches
 * for the current player, stores the server list under that relationship, and then reads the
 * stored entries back. The returned list therefore comes from the database, not straight from the
 * response.
 */
package com.netflix.games.social.loaders

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.GameConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.ProfileItem
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Loads the current player's friends for SocialApi.getFriends: the server's list replaces the
 * stored CONNECTED entries (which fires the game's friend events), and the stored friends are
 * returned.
 */
class CompositeMetrics(
    private val context: Context,
    private val userAgent: UserAgent,
    private val db: SocialDatabaseManager,
    private val client: SocialNetworkClient,
    private val correlationId: String,
    private val settings: GameConfig,
) {
    suspend fun loadProfiles(): NetflixResult<List<ProfileItem>> =
        loadList(userAgent, db, SocialRelationship.CONNECTED, correlationId) { client.fetchFriends(it) }
}

/** Loads the players the current player blocked for SocialApi.getBlocks, like [CompositeMetrics] does friends. */
class BlockedProfilesLoader(
    private val context: Context,
    private val userAgent: UserAgent,
    private val db: SocialDatabaseManager,
    private val client: SocialNetworkClient,
    private val correlationId: String,
    private val settings: GameConfig,
) {
    suspend fun load(): NetflixResult<List<ProfileItem>> =
        loadList(userAgent, db, SocialRelationship.BLOCKED, correlationId) { client.fetchBlockedPlayers(it) }
}

private suspend fun loadList(
    userAgent: UserAgent,
    db: SocialDatabaseManager,
    relationship: SocialRelationship,
    correlationId: String,
    fetch: suspend (String) -> NetflixResult<List<com.netflix.games.social.network.SocialPlayerServerEntry>>,
): NetflixResult<List<ProfileItem>> {
    // Without a selected player, no fetch is made and the database is untouched.
    val playerId = userAgent.currentPlayerId ?: return NetflixResult.withError(-3, "player not selected")
    val result = fetch(playerId)
    // A fetch without data returns its own error, or -1 if it has none. Nothing is written to the
    // database in that case.
    val serverList = result.data ?: return NetflixResult.withError(result.error ?: com.netflix.games.Error(-1))
    Log.d("nf_socialLoader", "$correlationId: ${serverList.size} $relationship entries from the server")
    // The server list must be stored before the read below, or the result would show the entries
    // stored before this load.
    db.insertServerList(playerId, serverList, relationship)
    // All of the player's entries are read and then filtered. For example, with 2 CONNECTED
    // entries and 1 BLOCKED entry stored, a blocked load returns 1 item.
    return NetflixResult.withData(
        db.getAllEntries(playerId).filter { it.relationship == relationship }.map(SocialPlayerEntry::toProfileItem)
    )
}

/**
 * Only ucid and handle reach the ProfileItem.
 */
private fun SocialPlayerEntry.toProfileItem() = ProfileItem(ucid, handle)
