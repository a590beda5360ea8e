/*
 * Implements the remote social data source by building a one-shot helper for each call (loader,
 * searcher, fetchers, updater, saver) around the attached GraphQlClient, then returning that
 * helper's NetflixResult unchanged. The nullable client is the only shared state, so attachClient
 * has to run before any operation can reach the server. Only fetchPlayer moves work onto
 * Dispatchers.IO here; the other operations call their helper in the caller's coroutine context.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerQueries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches and updates social player data through a [GraphQlClient] once one is attached.
 * Every call fails with error code -2 while no client is attached.
 */
class DefaultSocialRemoteDataSource : SocialRemoteDataSource {
    /**
     * Stays null until the first attachClient call; each operation checks it and falls back to the
     * error result while it is still null.
     */
    private var client: GraphQlClient? = null

    override suspend fun loadPlayers(currentProfileUcid: String): NetflixResult<List<SocialPlayerServerEntry>> {
        return client?.let {
            PlayersLoader(it, currentProfileUcid).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override fun attachClient(client: GraphQlClient) {
        // Only the first client is kept: once set, later calls leave it unchanged, so a second
        // attach cannot swap the connection.
        if (this.client == null) this.client = client
    }

    override suspend fun fetchPlayers(
        currentProfileUcid: String,
        content: String,
        pageinfo: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        return client?.let {
            // The content argument is passed as the search pattern and pageinfo as the end cursor.
            PlayersSearcher(
                client = it,
                currentProfileUcid = currentProfileUcid,
                searchPattern = content,
                endCursor = pageinfo
            ).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun fetchFriends(currentProfileUcid: String): NetflixResult<List<SocialPlayerServerEntry>> {
        return client?.let {
            FriendsFetcher(it, currentProfileUcid).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun fetchPlayerRelations(
        currentProfileUcid: String,
        ucid: String
    ): NetflixResult<List<SocialPlayerServerEntry>> {
        return client?.let {
            // Passes both the current profile's ucid and the target ucid to the fetcher.
            FriendsRelationFetcher(it, currentProfileUcid, ucid).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    /**
     * Single player's entry from server, fetched on the IO dispatcher
     */
    override suspend fun fetchPlayer(currentProfileUcid: String, ucid: String): NetflixResult<SocialPlayerServerEntry> {
        return client?.let {
            val fetcher = SinglePlayerFetcher(it, currentProfileUcid, ucid)
            // The fetcher is built on the calling context and only its fetch call runs on the IO
            // dispatcher; withContext suspends until it returns.
            withContext(Dispatchers.IO) {
                fetcher.fetch()
            }
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun updatePlayers(players: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let {
            // Unlike the fetch operations, this helper is driven through update() and returns
            // player entries rather than server entries.
            PlayersUpdater(it, players).update()
        } ?: kotlin.run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun fetchAllPlayers(): NetflixResult<List<PlayerQueries.PlayerSummary>> {
        return client?.let {
            // Needs no profile ucid, and yields player summaries from PlayerQueries instead of
            // SocialPlayerServerEntry items.
            AllPlayersFetcher(it).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun savePlayers(players: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        return client?.let {
            PlayersSaver(it, players).save()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun fetchSocialGraph(currentProfileUcid: String): NetflixResult<List<SocialPlayerServerEntry>> {
        return client?.let {
            SocialGraphFetcher(it, currentProfileUcid).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }

    override suspend fun fetchPlayerStatus(
        currentProfileUcid: String,
        ucid: String
    ): NetflixResult<SocialPlayerServerEntry> {
        return client?.let {
            PlayerStatusFetcher(it, currentProfileUcid, ucid).fetch()
        } ?: run {
            NetflixResult.withError(-2, null)
        }
    }
}
