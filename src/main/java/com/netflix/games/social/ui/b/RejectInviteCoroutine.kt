/*
 * Rejects a player invite by name through sendMetric, giving it a network step that sends a
 * PutMetricRequest and a database step that calls rejectPlayerInvite on the entry.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.PutMetricRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun SocialUiAgentImpl.rejectInvite(
    name: String,
    agent: UserAgent
): NetflixResult<SocialOperationResult> {
    return sendMetric(
        name,
        agent,
        { client, socialId -> PutMetricRequest(client, socialId).send() },
        { database, entry -> database.rejectPlayerInvite(entry) }
    )
}
