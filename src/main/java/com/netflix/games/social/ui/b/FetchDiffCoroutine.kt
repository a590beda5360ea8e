package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.request.MetricsRequest
import com.netflix.games.social.ui.models.MetricsDiff
import com.netflix.mediaclient.service.user.UserAgent

// The user agent is not needed by the request itself.
internal suspend fun SocialUiAgentImpl.fetchDiff(
    agent: UserAgent
): NetflixResult<List<MetricsDiff>> {
    // A new request is built from the agent's current user, game, options and collector on every
    // call.
    return MetricsRequest(
        context,
        userId,
        gameId,
        options,
        collectorBuilder
    ).execute()
}
