package com.netflix.games.social.ui.viewmodel

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialItem
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Runs the social operation for [net] and passes its result on to the view model.
 *
 * @param net item the operation applies to
 * @param path extra argument of the request
 * @param agent user agent providing the GraphQL repository
 * @return the handled operation result
 */
internal suspend fun SocialViewModel.fetchAndHandleResult(
    net: SocialItem,
    path: String?,
    agent: UserAgent
): NetflixResult<SocialOperationResult> {
    return SocialOperationRequest(agent.graphQLRepository, net, path).execute().let {
        // The result goes on with the item's id and the agent; the trailing callback is empty, so
        // nothing extra runs after handling.
        handleOperationResult(
            it,
            net.itemId(),
            agent) { }
    }
}
