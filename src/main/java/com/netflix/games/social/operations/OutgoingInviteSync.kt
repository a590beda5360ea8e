/*
 * Copies the current player's outgoing invites from the network client into the local social
 * database, tagged as outgoing-invite relationships. syncMetrics reads the player id from the user
 * agent and passes it, with the constructor's collaborators, to fetchAndStore, which checks the
 * feature gate, fetches and then writes the list.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.features.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.service.user.UserAgent

class OutgoingInviteSync(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val featureGate: FeatureGate
) {

    suspend fun syncMetrics() {
        // With no user agent or no current player id, the call does nothing.
        userAgent?.currentPlayerId?.let { playerId ->
            fetchAndStore(playerId, context, databaseManager, metricsCollector)
        }
    }

    private suspend fun fetchAndStore(
        playerId: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        metricsCollector: SocialNetworkClient
    ) {
        // Outgoing invites are only synced while the gate is open
        if (!featureGate.isEnabled()) {
            return
        }

        // A response without data returns before the database call, so nothing is written for that
        // sync.
        val collectors = metricsCollector.fetchOutgoingInvites(playerId).data ?: return
        databaseManager.insertServerList(playerId, collectors, SocialRelationship.OUTGOING_INVITE)
    }

    companion object
}
