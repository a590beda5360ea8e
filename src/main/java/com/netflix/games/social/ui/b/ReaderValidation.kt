/*
 * Network step that removeFriend hands to runSocialOperation; it sends a RemoveFriendRequest for
 * playerId and returns that request's result unchanged.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.RemoveFriendRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

internal suspend fun readerValidation(
    client: GraphQLClient,
    playerId: String
): NetflixResult<SocialOperationResult> {
    return RemoveFriendRequest(client, playerId).execute()
}
