/*
 * Sends a player operation for one player under the given game session key and returns its result
 * as is; socialOperation passes it as the network step.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.PlayerOperationRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.session.GameSessionKey

internal suspend fun networkRequest(
    gameSessionKey: GameSessionKey,
    playerId: String
): NetflixResult<SocialOperationResult> {
    val operation =
        PlayerOperationRequest(gameSessionKey, playerId)
    return operation.execute()
}
