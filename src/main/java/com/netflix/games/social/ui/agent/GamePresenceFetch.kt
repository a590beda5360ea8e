/*
 * Asks for the GAME_PRESENCE social setting over the given HTTP stack and returns that result
 * unchanged. Only a result whose data is non-null makes the owner run onGamePresenceUpdated; a
 * null-data result is passed back with no update.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialSettingRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack

internal suspend fun fetchGamePresence(
    userAgent: UserAgent,
    httpStack: HttpStack,
    owner: SocialUiAgentImpl,
): NetflixResult<SocialOperationResult> {
    val gamePresenceRequest =
        SocialSettingRequest(userAgent.graphQLRepository, "GAME_PRESENCE", httpStack)
    val gamePresenceResult = gamePresenceRequest.execute()
    gamePresenceResult.data?.let {
        SocialUiAgentImpl.onGamePresenceUpdated(owner, httpStack)
    }
    return gamePresenceResult
}
