/*
 * Network step that invitePlayer hands to runSocialOperation; it sends an InvitePlayerRequest for
 * playerId and returns that request's result unchanged.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.InvitePlayerRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

internal suspend fun pathMetricsFetch(
    client: GraphQLClient,
    playerId: String
): NetflixResult<SocialOperationResult> {
    return InvitePlayerRequest(client, playerId).execute()
}
