package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

// Sends the network request for the player and then applies the accepted invite to the local database.
internal suspend fun socialOperation(
    userAgent: UserAgent,
    owner: SocialUiAgentImpl,
    playerId: String
): NetflixResult<SocialOperationResult> {
    // networkRequest and acceptInvite are passed as function references, so runSocialOperation
    // decides when and whether each is called.
    return SocialUiAgentImpl.runSocialOperation(
        owner, playerId, userAgent, ::networkRequest, ::acceptInvite
    )
}
