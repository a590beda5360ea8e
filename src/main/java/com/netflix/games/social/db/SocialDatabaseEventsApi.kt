/*
 * Applies a real-time presence event or relationship event to the stored entry of player ucid
 * under profileUcid. Each call returns the resulting entry, or null, as SocialDatabaseManager
 * decides.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/** The social database's writes for real-time (NRTS) events; SocialDatabaseManager implements it. */
interface SocialDatabaseEventsApi {
    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: Int?,
    ): SocialPlayerEntry?

    suspend fun updateOnNrtsRelationEvent(
        profileUcid: String,
        ucid: String,
        newRelationship: SocialRelationship,
    ): SocialPlayerEntry?
}
