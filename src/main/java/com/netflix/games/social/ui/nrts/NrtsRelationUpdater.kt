package com.netflix.games.social.ui.nrts

import com.netflix.games.NetflixResult

/** How the real-time handler has the social agent fetch what an event did not carry. */
interface NrtsRelationUpdater {
    /** Refreshes the players the current profile blocked. */
    suspend fun refreshMetrics()

    /** Fetches one player and stores the entry. */
    suspend fun syncRelation(playerId: String): NetflixResult<*>

    /** Refreshes the friends, requests and blocks. */
    suspend fun refreshRelations()
}
